// Stand-in for a Google Mobile Ads internal (short name bu): what one native load needs (unit id and listeners).
package ad.loading;

public class bu {
    public String unitId = "";
    public s80 onLoaded;
    public mx options;
    public rp adListener;
}
