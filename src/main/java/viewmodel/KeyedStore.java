/*
 * Base class holding an insertion-ordered map, exposed as the same mutable instance by its getter.
 */
package viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class KeyedStore {
    public final LinkedHashMap map = new LinkedHashMap();

    public final Map<Object, Object> getMap$lifecycle_viewmodel_release() {
        return map;
    }
}
