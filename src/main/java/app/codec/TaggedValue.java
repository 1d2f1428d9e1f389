/*
 * Holds a text value tagged with an integer kind that controls how it prints, and serves both as
 * an emoji-processing callback that excludes spans matching its text and as a Gson object
 * constructor whose construct always throws with its text as the message.
 */
package app.codec;

import android.os.RemoteException;
import android.text.TextUtils;

import androidx.emoji2.text.EmojiProcessCallback;
import androidx.emoji2.text.TypefaceEmojiRasterizer;

import com.google.android.gms.internal.ads.cc;

import com.google.gson.JsonIOException;

import app.remote.RemoteStringProvider;

import com.google.gson.internal.ObjectConstructor;

public final class TaggedValue implements EmojiProcessCallback, ObjectConstructor {

    /**
     * Kind 2 prints the bare text and kind 6 wraps it in angle brackets; any other kind uses
     * Object's default toString.
     */
    public final int kind;
    public String text;
    public static TaggedValue sharedInstance;

    @Override
    public boolean c(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer state) {
        // When the span equals text, the emoji is marked as excluded (its glyph state is kept) and
        // false is returned.
        if (TextUtils.equals(charSequence.subSequence(start, end), text)) {
            state.setExclusion(true);
            return false;
        }
        return true;
    }

    @Override
    public Object b() {
        return this;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2:
                return text;
            case 6:
                return "<" + text + ">";
            default:
                return super.toString();
        }
    }

    public TaggedValue(int kind) {
        this.kind = kind;
    }

    public TaggedValue(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }


    @Override
    public Object construct() {
        // Both branches throw, so construct never returns an object.
        switch (kind) {
            case 3:
                throw new JsonIOException(this.text);
            default:
                throw new JsonIOException(this.text);
        }
    }

    /**
     * Takes the text from the provider; on RemoteException the error is logged and text stays
     * null.
     */
    public TaggedValue(RemoteStringProvider provider) {
        this.kind = 2;
        String str = null;
        try {
            str = provider.fetch();
        } catch (RemoteException e) {
            cc.e("", e);
        }

        this.text = str;
    }
}
