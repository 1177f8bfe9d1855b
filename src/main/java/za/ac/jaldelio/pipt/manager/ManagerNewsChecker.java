package za.ac.jaldelio.pipt.manager;

import java.util.Date;
import java.util.List;

import org.dom4j.Element;

import za.ac.jaldelio.pipt.common.RequestParameter;
import za.ac.jaldelio.pipt.common.gui.IgnorableMessageDialog;
import za.ac.jaldelio.pipt.manager.gui.forms.NewsItemPanel;

/**
 * This class checks if there is any news published on the Web site.
 */
public class ManagerNewsChecker {

    /**
     * Runs a thread which checks the Web site for any news in the last 90 days and displays the news to the user in a
     * dialog if any news is found.
     */
    public void check() {
        // Runs as a daemon thread, so a slow or hanging request neither blocks the caller nor
        // keeps the JVM alive at exit.
        Thread checkThread = new Thread(new CheckRunnable());
        checkThread.setDaemon(true);
        checkThread.start();
    }

    /**
     * Returns the first news item made available during the last 90 days.
     * 
     * @return The news item made available during the last 90 days; <code>null</code> if there is none or if the
     *         request failed (e.g. no Internet connection available).
     */
    private NewsItem news() {
        try {
            ManagerServerRequest request = new ManagerServerRequest("News Request", "getPiptNews");
            // The server is asked only for items from the last 90 days.
            Element root = request.request(new RequestParameter("days", "90"));

            List<?> newsItems = root.elements("NewsItem");

            if (newsItems.size() == 0) {
                //No news available
                return null;
            }
            //Take the first news item
            Element newsItemElement = (Element) newsItems.get(0);

            // The Date text is taken as seconds since the epoch; e.g. 1000000000 becomes
            // 1000000000000 ms. A missing or non-numeric date throws and yields null.
            Date date = new Date(1000L * Long.parseLong(newsItemElement.elementText("Date")));
            String title = newsItemElement.elementText("Title");
            String text = newsItemElement.elementText("Text");
            return new NewsItem(date, title, text);
        } catch (Exception e) {
            //Don't care that much if there is no connection (i.e. no Internet connection available)
            return null;
        }
    }
    
    /**
     * This class implements a thread for checking for the news.
     */
    private class CheckRunnable implements Runnable {

        /**
         * Runs the thread for checking for the news.
         */
        public void run() {
            //Check for the news made available
            NewsItem newsItem = news();
            
            if (newsItem == null) {
                //There are no news or an error occured while making the connection
                return;
            }
            //Create the ID for the news item
            String newsItemId = "NewsItem" + newsItem.getDate().getTime();
            
            // show dialog to user specifying the news and time
            IgnorableMessageDialog newsItemDialog = new IgnorableMessageDialog(newsItemId, null,
                    new NewsItemPanel(newsItem).getComponent(), "News");
            newsItemDialog.show();
        }
    }
}
