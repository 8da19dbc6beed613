package photoselector.data;

import java.util.ArrayList;
import java.util.List;

import photoselector.model.PhotoEntity;

/**
 * The picked photos, shared by the picker and the screens that read its result.
 */
public class SelectionManager {
    private static SelectionManager instance;
    private final List<PhotoEntity> selectedPhotos = new ArrayList<>();

    public static synchronized SelectionManager getInstance() {
        if (instance == null) {
            instance = new SelectionManager();
        }
        return instance;
    }

    public List<PhotoEntity> getSelectedPhotos() {
        return selectedPhotos;
    }

    public void add(PhotoEntity photo) {
        if (photo != null && !selectedPhotos.contains(photo)) {
            selectedPhotos.add(photo);
        }
    }

    public void remove(PhotoEntity photo) {
        selectedPhotos.remove(photo);
    }

    /**
     * The photo's place in the selection counted from 1, or 0 when it is not selected.
     */
    public int indexOf(PhotoEntity photo) {
        return selectedPhotos.indexOf(photo) + 1;
    }

    public void clear() {
        selectedPhotos.clear();
    }

    public void reset() {
        clear();
    }
}
