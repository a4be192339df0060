package com.garlevo.dogal.togethertravel;

import com.garlevo.dogal.togethertravel.guide.GuideActivity;
import com.garlevo.dogal.togethertravel.view.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {
    @Test
    public void firstRunLeadsThroughTheGuideIntoTheHomeTab() throws Exception {
        phone.run("launch", "wait 1");
        assertEquals(GuideActivity.class, phone.top().getClass());
        phone.run("tap 下一页", "tap 下一页", "tap 立即体验", "wait 3");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals("三亚五日游·蜈支洲岛+南山+亚龙湾", text("#home2_tehui_weidan_title1_tv"));
    }
}
