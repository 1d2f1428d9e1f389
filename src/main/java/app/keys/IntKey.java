package app.keys;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * A key for an int value combined with another key.
 */
public final class IntKey implements Key
{
	/**
	 * The int is hashed after the wrapped key, so keys that differ only in intValue still give
	 * distinct digests.
	 */
	public final int intValue;

	// #region Construct

	/**
	 * Creates a new {@link IntKey} with the given {@code intValue} and the given {@code key}.
	 *
	 * @param intValue
	 *            value
	 * @param key
	 *            other key
	 */
	public IntKey( int intValue, Key key )
	{
		this.intValue = intValue;
		this.key = key;
	}

	// #endregion

	// #region Properties

	public final Key key;

	// #endregion

	// #region *** Key implementation ***

	@Override
	public final void updateDiskCacheKey( MessageDigest messageDigest )
	{
		// The wrapped key goes first; swapping the order changes every digest and so every
		// existing disk cache entry.
		key.updateDiskCacheKey( messageDigest );
		// The value is written as four big-endian bytes, so 1 contributes 00 00 00 01.
		messageDigest.update( ByteBuffer.allocate( 4 )
		                                .putInt( intValue )
		                                .array( ) );
	}

	// #endregion

	// #region *** Object override ***

	@Override
	public final boolean equals( Object o )
	{
		// Both parts must match; key must be non-null here or this throws.
		return o instanceof IntKey intKey && intValue == intKey.intValue && key.equals( intKey.key );
	}

	@Override
	public final int hashCode( )
	{
		return Util.hashCode( key, intValue );
	}

	// #endregion
}
