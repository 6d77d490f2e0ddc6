package runtime.android.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the UI runtime's list (a ListView) whose rows are ItemHolders from a factory. */
public class ChatList extends Component {
	public interface CreateItemEvent {
		/** holder is null for a new row, else the row to refill. */
		ItemHolder dispatch(int index, ItemHolder holder);
	}

	public interface ItemFactory extends CreateItemEvent {
	}

	private final Map<View, ItemHolder> holders = new HashMap<>();
	private CreateItemEvent factory;
	private int count;
	private boolean creating;

	private final BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return count;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			creating = true;
			try {
				ItemHolder holder = factory.dispatch(position, holders.get(convertView));
				holders.put(holder.layout.view, holder);
				return holder.layout.view;
			} finally {
				creating = false;
			}
		}
	};

	public ChatList(Context context) {
		super(new ListView(context));
		((ListView) view).setAdapter(adapter);
	}

	public void setOnCreateItem(CreateItemEvent event) {
		factory = event;
	}

	public void setItemFactory(ItemFactory itemFactory) {
		setOnCreateItem(itemFactory);
	}

	/** Sets the row count and refills the shown rows. */
	public void setItemCount(int count) {
		// The factory restates the count while it builds a row; refilling then would never end.
		if (creating && count == this.count) {
			return;
		}
		this.count = count;
		adapter.notifyDataSetChanged();
	}

	public void notifyItemCount(int count) {
		setItemCount(count);
	}

	public void setSelection(int position) {
		((ListView) view).setSelection(position);
	}

	public void setFillSize(int size) {
		setWidth(size);
		setHeight(size);
	}
}
