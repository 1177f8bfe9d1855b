/*
 * Holds one news item as a date, a title and a text, each set once by the constructor and only
 * read back through the getters.
 */
package za.ac.jaldelio.pipt.manager;

import java.util.Date;

/**
 * A news item for the users of the manager.
 */
public class NewsItem {

    private final Date date;

    private final String title;

    private final String text;

    public NewsItem(Date date, String title, String text) {
        this.date = date;
        this.title = title;
        this.text = text;
    }

    public Date getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
