/*
 * Wraps a read of PetDataStore's pet list as a no-argument Kotlin function with one shared
 * INSTANCE. The dialog hands it to LazyKt.lazy, so the store is read only when the list is first
 * needed.
 */
package com.hs.shohuww.ui;

import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.storage.PetDataStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the stored pets for the dialog's lazily loaded list
final class ShwwHomeSelectedPetDialogFragment$PetListProvider extends Lambda<java.util.List<? extends ShwwPetDataEntity>> implements Function0<java.util.List<? extends ShwwPetDataEntity>> {
    public static final ShwwHomeSelectedPetDialogFragment$PetListProvider INSTANCE = new ShwwHomeSelectedPetDialogFragment$PetListProvider();

    ShwwHomeSelectedPetDialogFragment$PetListProvider() {
        super(0);
    }

    @Override
    public final java.util.List<? extends ShwwPetDataEntity> invoke() {
        return PetDataStore.INSTANCE.getPetDataList();
    }
}
