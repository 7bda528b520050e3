/*
 * Full-screen search dialog with a text box, a button and a flow of preset tags. onViewCreated
 * wires the input and the button, then posts the tag building with a 200 ms delay. onStart
 * stretches the window to the parent and schedules the soft keyboard on a Timer 200 ms later;
 * onDestroy cancels that timer. Submitted text goes either to the host's SearchListener (tag type
 * 2) or opens SearchPostsListActivity with the text under "SEARCHKEY", which is also what tapping
 * a tag does.
 */
package com.bellabex.xyz.fragments;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bellabex.xyz.R;
import com.bellabex.xyz.activitys.SearchPostsListActivity;
import com.bellabex.xyz.lib.ThemeUtils;
import com.bellabex.xyz.lib.util.ColorStateUtils;
import com.bellabex.xyz.lib.util.DialogUtils;
import com.bellabex.xyz.widget.FlowLayout;
import com.bellabex.xyz.widget.drawable.color.ColorProvider;

import java.util.Timer;

public class SearchDialogFragment extends DialogFragment implements View.OnClickListener {
    private ColorProvider colorMode = ColorProvider.DEFAULT;
    private SearchListener listener;
    private Button searchButton;
    EditText searchInput;
    /**
     * Read from the "Activity_Tag" argument and 0 when that is absent. Only the value 2 changes
     * what submitSearch does.
     */
    private int tagType;
    /**
     * The order matters. Each tag's index becomes its view id, and onClick uses that id to look
     * the label back up in this array.
     */
    private String[] tags = new String[]{"PHP", "科幻", "思维导图", "动漫", "青春", "等级考试", "综艺",
            "热门剧集", "美图", "CAD", "设计模式", "PDF", "Linux", "悬疑", "GIF", "WIFI破解", "JAVA", "游戏",
            "青春", "考研", "开发者", "R语言", "励志", "都市", "3D", "韩剧", "限制级", "Python", "windows", "PhotoShop"};
    private boolean tagsLoaded = false;
    private ColorStateList tagTextColor;
    FlowLayout tagLayout;
    /**
     * A single timer per dialog, cancelled in onDestroy. A cancelled Timer rejects any further
     * schedule call.
     */
    private final Timer keyboardTimer = new Timer();

    public static SearchDialogFragment newInstance(int tag) {
        SearchDialogFragment fragment = new SearchDialogFragment();
        Bundle args = new Bundle();
        args.putInt("Activity_Tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    private void scheduleTagsLayout() {
        DialogUtils.postDelayed(new ShowTagsRunnable(this), 200L);
    }

    void populateTags(FlowLayout layout) {
        int i = 0;
        // Index 0 is colorPrimary and index 1 is textColor, in the order requested. The text
        // colors are built from textColor (or prime_grey) and colorPrimary (or prime_white), in
        // that argument order.
        TypedArray a = getActivity().getTheme().obtainStyledAttributes(new int[]{R.attr.colorPrimary, android.R.attr.textColor});
        this.tagTextColor = ColorStateUtils.createColorStateList(a.getColor(1, getResources().getColor(R.color.prime_grey)),
                a.getColor(0, getResources().getColor(R.color.prime_white)));
        // The TypedArray is recycled only after both colors have been read from it.
        a.recycle();
        layout.setHorizontalSpacing(25);
        layout.setVerticalSpacing(25);
        // Tag views use their index in tags as id, see onClick
        while (i < this.tags.length) {
            TextView v = new TextView(getActivity());
            v.setId(i);
            v.setPadding(15, 10, 15, 10);
            v.setTextColor(this.tagTextColor);
            v.setBackgroundColor(this.colorMode.getColor(i));
            v.setText(this.tags[i]);
            v.setOnClickListener(this);
            layout.addView(v);
            i++;
        }
    }

    final void submitSearch() {
        // With tag type 2, the host gets the query and the dialog closes; listener is set only
        // when the activity implements SearchListener, so that is required. Otherwise the dialog
        // stays open behind the started activity.
        if (this.tagType == 2) {
            this.listener.onSearchSubmitted(this.searchInput.getText().toString());
            dismiss();
            return;
        }
        Intent i = new Intent(getActivity(), SearchPostsListActivity.class);
        i.putExtra("SEARCHKEY", this.searchInput.getText().toString());
        getActivity().startActivity(i);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SearchListener) {
            this.listener = (SearchListener) activity;
        }
    }

    @Override
    public void onClick(View v) {
        // The search button only closes the dialog. Any other click comes from a tag view whose id
        // indexes tags, so id 3 searches for tags[3].
        if (v.getId() == R.id.search_button) {
            dismiss();
            return;
        }
        Intent i = new Intent(getActivity(), SearchPostsListActivity.class);
        i.putExtra("SEARCHKEY", this.tags[v.getId()]);
        getActivity().startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, ThemeUtils.getDialogTheme(getActivity()));
        if (getArguments() != null) {
            this.tagType = getArguments().getInt("Activity_Tag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        keyboardTimer.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized on every start so the dialog fills the screen in both dimensions.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each start schedules another keyboard request, and the task runs on the Timer's own
        // thread.
        keyboardTimer.schedule(new ShowKeyboardTask(this), 200L);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.tagLayout = (FlowLayout) view.findViewById(R.id.search_tag_layout);
        this.searchInput = (EditText) view.findViewById(R.id.search_input);
        this.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        this.searchInput.addTextChangedListener(new SearchTextWatcher(this));
        this.searchButton = (Button) view.findViewById(R.id.search_button);
        this.searchButton.setOnClickListener(this);
        // Tags are built through a delayed post, not inline, so the flow layout is filled only
        // after this method returns.
        scheduleTagsLayout();
    }
}
