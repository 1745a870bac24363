/*
 * Callback interface whose one method, onPage, receives a Page.
 */
package vision.text.proto;

public interface PageCallback {
    void onPage(Page page);
}
