package com.system.baseapplibrary.utils;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * A message bus of named channels, each a LiveData that screens post to and observe.
 */
public class LiveEventBus {

    private static final LiveEventBus instance = new LiveEventBus();
    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    public static LiveEventBus get() {
        return instance;
    }

    /**
     * One channel per key, created on first use and kept for the life of the process. Both with
     * methods share it.
     */
    public synchronized MutableLiveData<Object> with(String key) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new BusLiveData<>();
            channels.put(key, channel);
        }
        return channel;
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        // The type is not checked. Every user of a key must agree on the value type, or a
        // ClassCastException surfaces in onChanged.
        return (MutableLiveData<T>) (MutableLiveData<?>) with(key);
    }

    /**
     * As the library's channels: an observer hears only the values set after it started observing,
     * so the last message is not replayed to a screen that opens later.
     */
    private static final class BusLiveData<T> extends MutableLiveData<T> {
        private int version;

        @Override
        public void setValue(T value) {
            // postValue also ends in setValue on the main thread, so posted values are counted
            // too.
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(LifecycleOwner owner, final Observer<T> observer) {
            // The count at the time of observing. LiveData's delivery of the current value when
            // the owner becomes active is skipped because the count has not moved.
            final int[] seen = {version};
            super.observe(owner, new Observer<T>() {
                @Override
                public void onChanged(T value) {
                    // For example, after 3 earlier messages seen is 3. The replay of the third is
                    // dropped, and the 4th message raises version to 4 and is delivered.
                    if (version > seen[0]) {
                        seen[0] = version;
                        observer.onChanged(value);
                    }
                }
            });
        }
    }
}
