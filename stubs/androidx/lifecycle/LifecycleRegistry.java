package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** A {@link Lifecycle} whose state the owner moves; observers get each event on the way. */
public class LifecycleRegistry extends Lifecycle {
    /**
     * Held strongly here; the library keeps the owner only through a weak reference.
     */
    private final LifecycleOwner owner;
    private State state = State.INITIALIZED;
    private final Map<LifecycleObserver, State> observers = new LinkedHashMap<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        State initial = state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        observers.put(observer, initial);
        sync(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public int getObserverCount() {
        return observers.size();
    }

    public void handleLifecycleEvent(Event event) {
        moveTo(event.getTargetState());
    }

    /** Name the copied ProcessLifecycleOwner code uses for {@link #handleLifecycleEvent}. */
    public void d(Event event) {
        handleLifecycleEvent(event);
    }

    public void setCurrentState(State next) {
        moveTo(next);
    }

    public void markState(State next) {
        moveTo(next);
    }

    private void moveTo(State next) {
        if (state == next) {
            return;
        }
        state = next;
        // Every observer is walked in insertion order even when moving down, whereas the library
        // sends downward events to the newest observer first.
        for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) {
            sync(observer);
        }
    }

    private void sync(LifecycleObserver observer) {
        State current = observers.get(observer);
        while (current != null && current != state) {
            Event event;
            if (current.compareTo(state) < 0) {
                event = Event.upFrom(current);
            } else {
                event = Event.downFrom(current);
            }
            if (event == null) {
                break;
            }
            current = event.getTargetState();
            if (!observers.containsKey(observer)) {
                return;
            }
            observers.put(observer, current);
            dispatch(observer, event);
        }
    }

    private void dispatch(LifecycleObserver observer, Event event) {
        // An observer that implements both interfaces gets onStateChanged first here, but the
        // library calls the DefaultLifecycleObserver method first.
        if (observer instanceof LifecycleEventObserver) {
            ((LifecycleEventObserver) observer).onStateChanged(owner, event);
        }
        if (observer instanceof DefaultLifecycleObserver) {
            DefaultLifecycleObserver d = (DefaultLifecycleObserver) observer;
            switch (event) {
                case ON_CREATE: d.onCreate(owner); break;
                case ON_START: d.onStart(owner); break;
                case ON_RESUME: d.onResume(owner); break;
                case ON_PAUSE: d.onPause(owner); break;
                case ON_STOP: d.onStop(owner); break;
                case ON_DESTROY: d.onDestroy(owner); break;
                default: break;
            }
        }
    }
}
