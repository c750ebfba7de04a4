package androidx.lifecycle;

/** A {@link LiveData} anyone may set; the copied WorkManager code calls it {@code androidx.lifecycle.z_2}. */
public class MutableLiveData<T> extends LiveData<T> {
    public MutableLiveData() {
        super();
    }

    public MutableLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
