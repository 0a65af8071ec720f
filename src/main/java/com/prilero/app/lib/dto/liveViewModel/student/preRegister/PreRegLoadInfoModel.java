/*
 * ViewModel that holds one pre-registration data object in LiveData; setData publishes it to
 * observers and getData exposes a read-only view.
 */
package com.prilero.app.lib.dto.liveViewModel.student.preRegister;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prilero.app.lib.dto.student.preRegister.VmPreRegisterData;

public class PreRegLoadInfoModel extends ViewModel {
    private MutableLiveData<VmPreRegisterData> data = new MutableLiveData<>();

    public LiveData<VmPreRegisterData> getData() {
        return data;
    }

    public void setData(VmPreRegisterData item) {
        // LiveData.setValue must be called on the main thread.
        data.setValue(item);
    }
}
