/*
 * Copies the route arguments "editPetInfo" and "isEdit" from the fragment's argument bundle into
 * its public fields of the same names when inject runs.
 */
package com.hs.shohuww.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.hs.shohuww.data.ShwwPetDataEntity;

import com.alibaba.android.arouter.launcher.ARouter;

public class ShwwAddPetFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ShwwAddPetFragment fragment = (ShwwAddPetFragment) target;
        fragment.editPetInfo = (ShwwPetDataEntity) fragment.getArguments().getSerializable("editPetInfo");
        // getBoolean returns false for an absent key, so a fragment opened without isEdit starts
        // in add mode.
        fragment.isEdit = fragment.getArguments().getBoolean("isEdit");
    }
}
