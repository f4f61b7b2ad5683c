/*
 * Fans each recorder callback out to every registered listener, so one RecordListener can stand in
 * for many. The copy-on-write list means each dispatch loop walks a snapshot, so a listener that
 * adds or removes listeners inside a callback neither breaks the loop nor changes who gets the
 * current event.
 */
package ai.selnetix.kid.data;

import android.util.Log;

import com.gardenor.basiclib.common.utils.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RecordListenerManager implements RecordListener {

    private static final String TAG = "RecordListenerManager";
    protected List<RecordListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onStart() {
        Log.i(TAG, "onStart: ");
        for (RecordListener l:listeners){
            l.onStart();
        }
    }

    /**
     * Every listener still sees the frame after one returns false. The result is true only if none
     * returned false, and it is true for an empty list.
     */
    @Override
    public boolean onFrame(byte[] buffer, int size) {
        boolean continued = true;
        for (RecordListener l:listeners){
            if(!l.onFrame(buffer,size)){
                continued = false;
            }
        }
        return continued;
    }

    @Override
    public void onVolume(int volume) {
        for (RecordListener l:listeners){
            l.onVolume(volume);
        }
    }

    @Override
    public void onStop() {
        for (RecordListener l:listeners){
            l.onStop();
        }
    }

    @Override
    public void onError(Exception e) {
        for (RecordListener l:listeners){
            l.onError(e);
        }
    }

    public boolean remove(RecordListener l){
       return listeners.remove(l);
    }

    /**
     * Duplicates are judged by equals. A listener already registered stays where it is and still
     * reports true.
     */
    public boolean add(RecordListener listener){
        if(listeners.contains(listener)){
            return true;
        }else{
            return listeners.add(listener);
        }
    }

    /**
     * Inserts a new listener or moves an existing one. A new one may go at 0..size. An existing
     * one needs 0..size-1, checked before it is removed, so on [A,B,C] add(2,A) gives [B,C,A].
     * Out-of-range indexes are logged and give false.
     */
    public boolean add(int index,RecordListener listener){
        try {
            if(listeners.contains(listener)){
                if(listeners.indexOf(listener) == index){
                    return true;
                }else{
                    if(index < 0 || index >= listeners.size()){
                        throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + (listeners.size() - 1));
                    }
                    listeners.remove(listener);
                }
            }
            listeners.add(index,listener);
            return true;
        } catch (Exception e){
            LogUtil.logThrowable(TAG,e);
            return false;
        }
    }

    public int size(){
        return listeners.size();
    }

    public void clear(){
        listeners.clear();
    }
}
