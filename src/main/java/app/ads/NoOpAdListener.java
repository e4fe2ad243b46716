package app.ads;

public class NoOpAdListener implements n3.c_2 {
    @Override
    public void a(n3.b_2 status) {
    }
}
