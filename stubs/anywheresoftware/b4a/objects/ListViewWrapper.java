// Small replacement for the runtime the app was written against: a list view whose items carry a
// value each.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Clicking an item raises no eventName_ItemClick event in this stub, unlike B4A, whose ListView
 * raises ItemClick with the item's position and value.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
	/** One item: its lines (the second null for a single line), its bitmap and its value. */
	public static class Item {
		public final CharSequence text1, text2;
		public final Bitmap bitmap;
		public final boolean hasBitmap;
		public final Object value;

		Item(CharSequence text1, CharSequence text2, Bitmap bitmap, boolean hasBitmap, Object value) {
			this.text1 = text1;
			this.text2 = text2;
			this.bitmap = bitmap;
			this.hasBitmap = hasBitmap;
			this.value = value;
		}
	}

	private class Adapter extends BaseAdapter {
		final ArrayList<Item> items = new ArrayList<>();

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Item getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Each row is built from plain views with default styling; this stub offers nothing like
		 * B4A's SingleLineLayout, TwoLinesLayout or TwoLinesAndBitmap settings for label and image
		 * styles.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Item item = items.get(position);
			LinearLayout row = new LinearLayout(parent.getContext());
			if (item.hasBitmap) {
				ImageView image = new ImageView(parent.getContext());
				image.setImageBitmap(item.bitmap);
				row.addView(image);
			}
			LinearLayout lines = new LinearLayout(parent.getContext());
			lines.setOrientation(LinearLayout.VERTICAL);
			for (CharSequence text : new CharSequence[] {item.text1, item.text2}) {
				if (text != null) {
					TextView line = new TextView(parent.getContext());
					line.setText(text);
					lines.addView(line);
				}
			}
			row.addView(lines);
			return row;
		}
	}

	private Adapter adapter() {
		if (!(getObject().getAdapter() instanceof Adapter)) {
			getObject().setAdapter(new Adapter());
		}
		return (Adapter) getObject().getAdapter();
	}

	private void add(Item item) {
		adapter().items.add(item);
		adapter().notifyDataSetChanged();
	}

	public void Clear() {
		adapter().items.clear();
		adapter().notifyDataSetChanged();
	}

	public void AddSingleLine2(CharSequence text, Object value) {
		add(new Item(text, null, null, false, value));
	}

	public void AddTwoLines2(CharSequence text1, CharSequence text2, Object value) {
		add(new Item(text1, text2, null, false, value));
	}

	public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
		add(new Item(text1, text2, bitmap, true, value));
	}
}
