/*
 * Shows one tappable image per drawable in a list. Each image opens a web page whose URL comes
 * from the links array at the same index, or opens the train information screen for one specific
 * drawable. The owning activity passes in both arrays and the Context. The adapter uses that
 * Context to inflate rows, start activities and show a toast when there is no connection.
 */
package bailey.indianrailwayenquiry;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

public class LinksAdapter extends BaseAdapter {

    /**
     * Drawable ids paired by index with links; the row count is taken from this array alone, so
     * links needs at least as many entries or a tap throws ArrayIndexOutOfBoundsException.
     */
    private int[] drawables;
    private String[] links;
    private Context context;

    public LinksAdapter(int[] drawables, String[] links, Context context) {
        this.drawables = drawables;
        this.links = links;
        this.context = context;
    }

    @Override
    public int getCount() {
        return drawables.length;
    }

    @Override
    public Object getItem(int position) {
        return drawables[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The new holder is discarded when a recycled view is reused; its tagged holder replaces
        // it.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            // Inflated with no parent, so the row is built without the ListView's layout params.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_layout, null);
            setView(convertView, viewHolder);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        setData(viewHolder, position);
        return convertView;

    }

    private void setView(View convertView, ViewHolder viewHolder) {
        viewHolder.img_link = convertView
                .findViewById(R.id.img_link);
    }

    /**
     * The click listener is set again on every bind because a recycled row may now show a
     * different position, and the listener captures that position.
     */
    private void setData(ViewHolder viewHolder, final int position) {
        viewHolder.img_link.setImageResource(drawables[position]);

        viewHolder.img_link.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ConnectivityUtils.isConnected(context)) {

                    // Matched by resource id: the btn_21_change image opens the native train
                    // information screen, and its links entry is never read.
                    if (drawables[position] == R.drawable.btn_21_change) {
                        context.startActivity(new Intent(context, TrainInformationActivity.class));
                    } else {
                        Intent intent = new Intent(context, RailwayActivity.class);
                        intent.putExtra("url", links[position]);
                        Log.d("Url", links[position]);
                        context.startActivity(intent);
                    }
                }else{
                    Toast.makeText(context, context.getString(R.string.connection_message), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private class ViewHolder {
        public ImageView img_link;
    }

}
