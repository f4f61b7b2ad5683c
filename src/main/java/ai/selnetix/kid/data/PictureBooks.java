/*
 * Groups a list of book entries, each with an id, a name and a cover string. The setter stores the
 * list reference as given, so books may be null or empty and callers should check before
 * iterating.
 */
package ai.selnetix.kid.data;

import java.util.List;

/**
 * A page of picture books.
 */
public class PictureBooks {

    private List<PictureBooksBean> books;

    public List<PictureBooksBean> getBooks() {
        return books;
    }

    public void setBooks(List<PictureBooksBean> books) {
        this.books = books;
    }

    /**
     * Static nested, so it can be built without an outer PictureBooks instance.
     */
    public static class PictureBooksBean {

        private String id;
        private String name;
        private String cover;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
