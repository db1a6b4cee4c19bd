/*
 * Binds one RecyclerView row per entry of matches by inflating row_match and filling its three
 * text views from matches, dates and times at the same index. Each holder looks the views up once
 * per inflated row, so binding only sets text.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;

/**
 * History rows: the match, its date and its time, from three arrays of the same length.
 */
public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.Holder> {

    private final Context context;
    private final String[] matches;
    private final String[] dates;
    private final String[] times;

    public MatchAdapter(Context context, String[] matches, String[] dates, String[] times) {
        this.context = context;
        this.matches = matches;
        this.dates = dates;
        this.times = times;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's params resolve against it.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_match, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.match.setText(matches[position]);
        holder.date.setText(dates[position]);
        holder.time.setText(times[position]);
    }

    @Override
    public int getItemCount() {
        // The count comes from matches alone, so dates or times shorter than matches make
        // onBindViewHolder throw ArrayIndexOutOfBoundsException.
        return matches.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView match;
        final TextView date;
        final TextView time;

        Holder(View row) {
            super(row);
            match = row.findViewById(R.id.txt_match);
            date = row.findViewById(R.id.txt_date);
            time = row.findViewById(R.id.txt_time);
        }
    }
}
