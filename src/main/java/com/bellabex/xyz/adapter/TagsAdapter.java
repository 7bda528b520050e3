/*
 * Shows Tags rows with a sub-category layout, binding each item with a shared colour style and
 * display options. Each row also gets a click listener that forwards to clickCallback. It inherits
 * the typed base, so the first row is recycled separately from the rest.
 */
package com.bellabex.xyz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellabex.xyz.R;
import com.bellabex.xyz.entitys.Tags;
import com.bellabex.xyz.hoderview.TagsItemView;
import com.bellabex.xyz.widget.drawable.DisplayOptions;
import com.bellabex.xyz.widget.drawable.DisplayOptionsBuilder;
import com.bellabex.xyz.widget.drawable.color.ColorProvider;

import java.util.List;

public class TagsAdapter extends TypedListAdapter<Tags>
{

  private ColorProvider itemStyle;
  private View.OnClickListener clickListener;
  private DisplayOptions itemDisplayOptions;
  /**
   * Package-visible so TagsClickListener can read it; clicks are ignored while it is null.
   */
  TagsClickCallback clickCallback;


  public TagsAdapter(Context context, List<Tags> items)
  {
    super(context, items);
    this.itemStyle = ColorProvider.DEFAULT;
    this.clickListener = new TagsClickListener(this);
    this.itemDisplayOptions = DisplayOptionsBuilder.create().configure().withSize(4).endConfig().build();
  }

  @Override
  protected View createView(LayoutInflater inflater, int position, View convertView, ViewGroup parent)
  {
    // The same layout is inflated for both view types; its root must be a TagsItemView.
    if (convertView == null)
      convertView = inflater.inflate(R.layout.list_item_subcategory, parent, false);
    ((TagsItemView)convertView).bind(getItemAt(position), this.itemDisplayOptions, this.itemStyle, this.clickListener);
    return convertView;
  }
}
