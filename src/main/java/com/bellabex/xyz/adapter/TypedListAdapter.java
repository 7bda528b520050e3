package com.bellabex.xyz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;
import java.util.TreeSet;

public abstract class TypedListAdapter<E> extends BaseAdapter
{
  private TreeSet seenTypes = new TreeSet();
  protected Context context;
  protected LayoutInflater inflater;
  protected List<E> items;

  public TypedListAdapter(Context paramContext)
  {
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
  }

  public TypedListAdapter(Context paramContext, List<E> paramList)
  {
    this(paramContext);
    this.items = paramList;
  }

  protected abstract View createView(LayoutInflater paramLayoutInflater, int paramInt, View paramView, ViewGroup paramViewGroup);

  public E getItemAt(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public List<E> getItems()
  {
    return this.items;
  }

  public void setItems(List<E> paramList)
  {
    this.items = paramList;
  }

  @Override
  public int getCount()
  {
    int i = 0;
    if (this.items != null)
      i = this.items.size();
    return i;
  }

  @Override
  public Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public long getItemId(int paramInt)
  {
    return this.items.get(paramInt).hashCode();
  }

  // The first row uses its own view type
  @Override
  public int getItemViewType(int paramInt)
  {
    // Position 0 gets type 1 and every other row type 0, so convertView is only reused between
    // rows of the same type.
    return paramInt == 0 ? 1 : 0;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    return createView(this.inflater, paramInt, paramView, paramViewGroup);
  }

  @Override
  public int getViewTypeCount()
  {
    // Must stay greater than the highest value getItemViewType returns, which is 1.
    return 2;
  }
}
