package app.keys;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * A key based on an Object in which uniqueness is determined by the Object's
 * {@link #hashCode()} and {@link #equals(Object)} methods.
 *
 * @see #equals(Object)
 * @see #hashCode()
 */
public final class ObjectKey implements Key
{
	public final Object object;

	// #region Construct

	/**
	 * Creates a new {@link ObjectKey} with the given object.
	 */
	public ObjectKey( Object object )
	{
		// Null is rejected here, so equals, hashCode and the digest never see a null object.
		Preconditions.checkNotNull( object, "Argument must not be null" );
		this.object = object;
	}

	// #endregion

	// #region *** Key implementation ***

	@Override
	public final void updateDiskCacheKey( MessageDigest messageDigest )
	{
		// The digest uses toString, while equality uses equals, so two equal objects with
		// different text give different disk cache keys.
		messageDigest.update( object.toString( ).getBytes( Key.CHARSET ) );
	}

	// #endregion

	// #region *** Object override ***

	@Override
	public final boolean equals( Object o )
	{
		if( o instanceof ObjectKey ) {
			ObjectKey that = (ObjectKey) o;
			return object.equals( that.object );
		}
		return false;
	}

	@Override
	public final int hashCode( )
	{
		// Must stay consistent with equals, which also delegates to the wrapped object.
		return object.hashCode( );
	}

	@Override
	public final String toString( )
	{
		return "ObjectKey{" + "object=" + object + '}';
	}

	// #endregion
}
