/*
 * On call, runs a StringQuery for the tag through DbQueries.perform and appends its rows to the
 * caller's outputList, then returns database.w().findByTag(tag). A null tag makes the getClass
 * check throw NullPointerException before any query runs.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TagListLoader implements Callable {
    public final WorkHost owner;
    public final ArrayList outputList;
    public final String tag;

    public TagListLoader(WorkHost owner, ArrayList outputList, String tag) {
        this.owner = owner;
        this.outputList = outputList;
        this.tag = tag;
    }

    @Override
    public final Object call() {
        WorkDatabase database = this.owner.workDatabase;
        ArrayList list = this.outputList;
        String input = this.tag;
        TagDao tagDao = database.x();

        tagDao.getClass();
        input.getClass();

        list.addAll((List) DbQueries.perform(tagDao.database, true, false, new StringQuery(input, (byte) 21)));
        return database.w().findByTag(input);
    }
}
