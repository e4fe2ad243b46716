package tool.video.videoprojectorsimulator.SplashExit;

import app.ads.App;

import app.promo.h2_2;

public class S_MyApp extends App {
    @Override
    public void onCreate() {
        // Base class setup runs before the builder below is configured.
        super.onCreate();

        h2_2.f_2 builder = h2_2.G(this);
        builder.c(new h2_2.j_2() {});
        builder.a(3);
        builder.d(true);
        builder.b();
    }
}
