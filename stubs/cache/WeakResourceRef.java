// Stand-in for com.bumptech.glide.load.engine.ActiveResources.ResourceWeakReference (package-private
// in Glide), taken off the reference queue by Glide's cleanup loop that R8 merged into
// app.worker.MultiTaskRunnable (kind 4). Compile-level only.
package cache;

import java.lang.ref.WeakReference;

public final class WeakResourceRef extends WeakReference<Object> {
    public WeakResourceRef(Object referent) {
        super(referent);
    }
}
