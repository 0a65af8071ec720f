/*
 * Same LiveData holder pattern for registration load info: one value, published by setData and
 * observed through getData.
 */
package com.prilero.app.lib.dto.liveViewModel.student.register;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prilero.app.lib.dto.student.register.VmRegLoadInfo;

public class RegLoadInfoModel extends ViewModel {
    private MutableLiveData<VmRegLoadInfo> data = new MutableLiveData<>();

    public LiveData<VmRegLoadInfo> getData() {
        // Returned as LiveData so consumers can observe but not push values.
        return data;
    }

    public void setData(VmRegLoadInfo item) {
        data.setValue(item);
    }
}
