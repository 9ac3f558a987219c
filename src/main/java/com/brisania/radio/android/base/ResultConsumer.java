package com.brisania.radio.android.base;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/**
 * Forwards results of the data call to the fragment: type 0 delivers the loaded list, any other type an error.
 */
public final class ResultConsumer implements Consumer {
    private final int type;
    private final DataFragment fragment;

    public ResultConsumer(DataFragment fragment,int type) {
        this.type=type;
        this.fragment=fragment;
    }

    @Override
    public void accept(@NonNull Object o) {
        // The casts are unchecked: wiring type 0 to the error callback would throw
        // ClassCastException.
        if(type==0){
            fragment.onSuccess((List) o);
        } else {
            fragment.onError((Throwable) o);
        }
    }
}
