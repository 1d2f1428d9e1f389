package app.listeners;

import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.activities.TextQuotesListActivity;

import app.dispatch.ResultCallback;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An implementation of {@link ResultCallback} that stores the loaded list
 * in {@link MainActivity} and refreshes the Quotes list screen.
 */

public final class QuoteListCallback extends ResultCallback {

    /**
     * Every type does the same thing: it publishes the list as MainActivity.storyList and then
     * refreshes the screen.
     */
    public final TextQuotesListActivity activity;
    public final int type;

    public QuoteListCallback(TextQuotesListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onResult(Serializable result) {
        switch (type) {
            case 0: {
                // This cast assumes the result is an ArrayList, so any other Serializable throws.
                ArrayList textQuotesList = (ArrayList) result;
                MainActivity.storyList = textQuotesList;
                activity.showQuotes();
                break;
            }

            case 1: {
                ArrayList textQuotesList = (ArrayList) result;
                MainActivity.storyList = textQuotesList;
                activity.showQuotes();
                break;
            }

            case 2: {
                ArrayList textQuotesList = (ArrayList) result;
                MainActivity.storyList = textQuotesList;
                activity.showQuotes();
                break;
            }

            default: {
                ArrayList textQuotesList = (ArrayList) result;
                MainActivity.storyList = textQuotesList;
                activity.showQuotes();
                break;
            }
        }
    }
}
