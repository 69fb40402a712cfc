/*
 * Base ViewModel that carries the status and code LiveData observed by MvvmBaseFragment, plus
 * DisposableHolders that onCleared disposes.
 */
package com.gartenex.lite.common.mvvm;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public abstract class MvvmBaseViewModel extends ViewModel implements LifecycleObserver {
    //管理RxJava，主要针对RxJava 异步操作造成的内存泄漏
    public HashMap<String, DisposableHolder> disposables = new HashMap<>();
    public MutableLiveData<Integer> codeLiveData = new MutableLiveData<>();
    public MutableLiveData<ViewStatus> statusLiveData = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        if(disposables!=null){
            // Every holder is disposed when the ViewModel is cleared; this code uses the keys only
            // to reach the holders.
            for (String key: disposables.keySet()){
                disposables.get(key).dispose();
            }
        }
    }
}
