/*
 * Fills ShwwWeightFragment.pet from the fragment's arguments when ARouter injects its @Autowired
 * fields.
 */
package com.hs.shohuww.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.shohuww.data.ShwwPetDataEntity;

public class ShwwWeightFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShwwWeightFragment substitute = (ShwwWeightFragment)target;
    // The arguments bundle must be non-null. The "currentPetInfo" value is cast to
    // ShwwPetDataEntity, and an absent key leaves pet null.
    substitute.pet = (ShwwPetDataEntity) substitute.getArguments().getSerializable("currentPetInfo");
  }
}
