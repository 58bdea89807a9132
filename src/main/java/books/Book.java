package books;

/** One book of a database list: its name, picture link and the two PDF links. */
public class Book {
    public final String name;
    public final String picture;
    public final String pdfView;
    public final String pdfDownload;

    public Book(String name, String picture, String pdfView, String pdfDownload) {
        this.name = name;
        this.picture = picture;
        this.pdfView = pdfView;
        this.pdfDownload = pdfDownload;
    }
}
