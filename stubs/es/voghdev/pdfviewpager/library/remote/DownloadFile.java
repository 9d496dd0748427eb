// Stand-in for PdfViewPager's DownloadFile (es.voghdev.pdfviewpager:library), not served by the registry.
package es.voghdev.pdfviewpager.library.remote;

/** How a remote PDF's download goes. */
public interface DownloadFile {

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
