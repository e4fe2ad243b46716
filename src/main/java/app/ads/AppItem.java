/*
 * Immutable entry set once by its constructor. The constructor keeps only the name, package, logo
 * and install flag and drops the id, status, rating and download arguments.
 */
package app.ads;

/**
 * One entry of a more-apps list. A title "name,url" is a link to visit rather than an app.
 */
public class AppItem {
    public final String title;
    public final String packageName;
    public final String icon;
    public final boolean installed;

    /**
     * installed must not be null, because unboxing a null Boolean into the primitive field throws
     * NullPointerException.
     */
    public AppItem(String id, String name, String packageName, String logo, String status, String rating, String download, Boolean installed) {
        this.title = name;
        this.packageName = packageName;
        this.icon = logo;
        this.installed = installed;
    }
}
