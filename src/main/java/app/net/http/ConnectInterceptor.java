package app.net.http;

import java.io.IOException;

import okhttp3.Response;

public final class ConnectInterceptor implements okhttp3.Interceptor {
    public static final ConnectInterceptor INSTANCE = new ConnectInterceptor();

    @Override
    public final Response intercept(okhttp3.Interceptor.Chain chain) {
        try {
            return okhttp3.internal.connection.ConnectInterceptor.INSTANCE.intercept(chain);
            /* The lines below are R8's inlined copy of OkHttp's own ConnectInterceptor (internal
               RealCall/ExchangeFinder members); the call above runs the same code from the OkHttp jar.
            j_2 call = chain.a;
            call.getClass();
            // The state checks and the later flag updates both lock the call object.
            synchronized (call) {
                if (!call.E) {
                    throw new IllegalStateException("released".toString());
                }
                if (!(!call.D)) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (!(!call.C)) {
                    throw new IllegalStateException("Check failed.".toString());
                }
            }
            f_2 finder = call.y;
            j6.g_2.b(finder);
            z6.o_2 client = call.q;
            j6.g_2.e(client, "client");
            E6.d_2 codec;
            try {
                // The last argument is true for any request method other than GET.
                codec = finder.a(chain.f, chain.g, chain.h, client.v, !j6.g_2.a((String) chain.e.c, "GET")).k(client, chain);
            } catch (o_2 ex) {
                finder.c(ex.r);
                throw ex;
            } catch (IOException ex) {
                finder.c(ex);
                throw new o_2(ex);
            }
            e exchange = new e(call, finder, codec);
            call.B = exchange;
            call.G = exchange;
            synchronized (call) {
                call.C = true;
                call.D = true;
            }
            // Cancellation is checked only after the exchange is attached, so B and G are already
            // set when this throws.
            if (call.F) {
                throw new IOException("Canceled");
            }
            return E6.f_2.a(chain, 0, exchange, null, 61).b(chain.e);
            */
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
