/*
 * Adapts ad events to one of two behaviours chosen by the constructor. Kind 0 is a banner: e()
 * clears the FrameLayout in holder, adds the AdView, shows it and reports true to the
 * BooleanCallback, and b() reports false. Kind 1 forwards each event to an optional inner
 * AdListener in delegate, reading it under the holder lock. For b() and e(), kind 1 first passes
 * the response info from the AdViewDelegate's binder to its controller.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.cc;

import s2.AdViewDelegate;
import s2.AdManagerBinder;
import s2.ResponseInfoParcel;

public final class AdListenerWrapper extends AdListener {
	/**
	 * Only 0 or 1 is set by the constructors; a(), b() and e() treat any non-zero kind like 1,
	 * while c(), i() and y() forward only for exactly 1.
	 */
	public final int kind;
	// the banner container for kind 0, the lock object for kind 1
	public final Object holder;
	/**
	 * For kind 0 this is the AdView. For kind 1 it is the inner listener, which the constructor
	 * leaves null; the field is public, so it may be assigned later, and it is read only under
	 * holder.
	 */
	public Object delegate;
	/**
	 * A BooleanCallback for kind 0, an AdViewDelegate for kind 1.
	 */
	public final Object owner;

	public AdListenerWrapper(FrameLayout view, AdView ad, BooleanCallback callback) {
		this.kind = 0;
		this.holder = view;
		this.delegate = ad;
		this.owner = callback;
	}

	public AdListenerWrapper(AdViewDelegate ad) {
		this.kind = 1;
		this.owner = ad;
		// A private object that serves only as the monitor for reads of delegate.
		this.holder = new Object();
	}

	@Override
	public final void a() {
		switch(this.kind){
			case 0:break;
			default:synchronized(this.holder){AdListener ad=(AdListener)this.delegate;if(ad!=null)ad.a();}
		}
	}

	@Override
	public final void b(LoadAdError err) {
		switch(this.kind){
			// A failed load leaves the container untouched and reports false.
			case 0:((BooleanCallback)this.owner).onResult(false);break;
			default: {
				final AdViewDelegate loader = (AdViewDelegate) this.owner;
				final b2.VideoController controller = loader.c;
				final AdManagerBinder manager = loader.i;
				// info stays null when there is no binder or the remote call throws, and H still
				// receives that null.
				ResponseInfoParcel info = null;
				if (manager != null) {
					try {
						info = manager.k();
					} catch (RemoteException e) {
						cc.i("#007 Could not call remote method.", e);
					}
				}
				controller.H(info);
		synchronized (this.holder) {
			final AdListener listener = (AdListener) this.delegate;
			if (listener != null)
				listener.b(err);
		}
			}
		}
	}

	@Override
	public void c() {
		switch(this.kind){
			case 1:
		synchronized (this.holder) {
			final AdListener listener = (AdListener) this.delegate;
			if (listener != null)
				listener.c();
		}
			break;
			default:
		}
	}

	@Override
	public final void e() {
		switch(this.kind){
			case 0:{
				final FrameLayout view = (FrameLayout) this.holder;
		// Clearing first also detaches this AdView if an earlier e() already added it here,
		// because addView throws while the child still has a parent.
		view.removeAllViews();
		view.addView((AdView) this.delegate);
		view.setVisibility(View.VISIBLE);
		((BooleanCallback) this.owner).onResult(true);
			}
			break;
			default: {
				final AdViewDelegate loader = (AdViewDelegate) this.owner;
				final b2.VideoController controller = loader.c;
				final AdManagerBinder manager = loader.i;
				ResponseInfoParcel info = null;
				if (manager != null) {
					try {
						info = manager.k();
					} catch (RemoteException e) {
						cc.i("#007 Could not call remote method.", e);
					}
				}
				// As in b(), H gets the info before the inner listener is notified.
				controller.H(info);
		synchronized (this.holder) {
			final AdListener listener = (AdListener) this.delegate;
			if (listener != null)
				listener.e();
		}
			}
		}
	}

	@Override
	public void i() {
		switch(this.kind){
			case 1:
		synchronized (this.holder) {
			final AdListener listener = (AdListener) this.delegate;
			if (listener != null)
				listener.i();
		}
			break;
			default:
		}
	}

	@Override
	public void y() {
		switch(this.kind){
			case 1:
		synchronized (this.holder) {
			final AdListener listener = (AdListener) this.delegate;
			if (listener != null)
				listener.y();
		}
			break;
			default:
		}
	}
}
