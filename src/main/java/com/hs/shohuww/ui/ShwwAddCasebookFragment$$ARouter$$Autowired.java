/*
 * Fills the add-casebook fragment's curCasebook field from its arguments Bundle when ARouter
 * injects autowired fields.
 */
package com.hs.shohuww.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.shohuww.data.ShwwCasebookEntity;

public class ShwwAddCasebookFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShwwAddCasebookFragment substitute = (ShwwAddCasebookFragment)target;
    // A missing "curCasebook" key yields null, which the fragment treats as creating a new
    // casebook rather than editing one.
    substitute.curCasebook = (com.hs.shohuww.data.ShwwCasebookEntity) substitute.getArguments().getSerializable("curCasebook");
  }
}
