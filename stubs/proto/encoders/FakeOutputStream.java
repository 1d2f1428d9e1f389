// Stand-in for com.google.firebase.encoders.proto.LengthCountingOutputStream (Firebase encoders
// are not served here; the code names it FakeOutputStream): counts bytes, writes nothing.
package proto.encoders;

import java.io.OutputStream;

final class FakeOutputStream extends OutputStream {

    public long byteCount;

    @Override
    public void write(int b) {
        byteCount++;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        byteCount += len;
    }
}
