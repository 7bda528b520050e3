package com.bellabex.xyz.activitys.guidepage;

import com.bellabex.xyz.R;

/**
 * The usage course pages, opened from the settings ("use_course").
 */
public class UseCourseActivity extends GuideActivity {

    @Override
    protected int getPages() {
        // The pages shown are the items of the course pages array resource.
        return R.array.activitys_course_pages;
    }
}
