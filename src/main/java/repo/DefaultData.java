/*
 * Fixed-size static lists built when the class loads. Because they come from Arrays.asList, set
 * works but add or remove throws UnsupportedOperationException. The hot and news rows get their
 * links from two helpers that turn each title into a search query.
 */
package repo;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

/**
 * Built-in content: the start page's quick sites, the hot and news lists it shows until a feed
 * answers, and the download categories (the labels the downloads screen and its rows compare).
 */
public final class DefaultData {
    public static final List<QuickSite> quickSites = Arrays.asList(
            new QuickSite("百度", "百", "#3D7BFF", "https://www.baidu.com"),
            new QuickSite("微博", "微", "#FF6B4A", "https://m.weibo.cn"),
            new QuickSite("知乎", "知", "#1E8CF0", "https://www.zhihu.com"),
            new QuickSite("哔哩哔哩", "B", "#FB7299", "https://m.bilibili.com"),
            new QuickSite("淘宝", "淘", "#FF5000", "https://main.m.taobao.com"),
            new QuickSite("京东", "京", "#E1251B", "https://m.jd.com"),
            new QuickSite("网易", "网", "#D43C33", "https://m.163.com"),
            new QuickSite("腾讯视频", "腾", "#FF7F00", "https://m.v.qq.com"),
            new QuickSite("携程", "携", "#2577E3", "https://m.ctrip.com"),
            new QuickSite("豆瓣", "豆", "#2FBF8F", "https://m.douban.com"));

    public static final List<HotItem> hotItems = Arrays.asList(
            hot("春季出游热度持续升温", "沸"),
            hot("多地发布最新天气预警", "热"),
            hot("新款国产手机正式发布", "新"),
            hot("高校毕业生就业新政策出台", ""),
            hot("全国铁路迎来客流高峰", "热"),
            hot("新能源汽车下乡活动启动", ""),
            hot("博物馆夜场开放时间延长", "新"),
            hot("健康饮食的五个小习惯", ""));

    public static final List<NewsItem> newsItems = Arrays.asList(
            news("国产大模型迎来新一轮升级", "网易科技"),
            news("新一代折叠屏手机评测出炉", "网易数码"),
            news("卫星互联网建设进入新阶段", "网易科技"),
            news("开源社区发布年度开发者报告", "网易科技"),
            news("智能家居互联标准加速落地", "网易智能"),
            news("电池技术突破让续航再提升", "网易汽车"));

    /**
     * Downloads are filtered by exact comparison with these strings, so changing a label here
     * breaks matching with cat values already stored.
     */
    public static final List<String> categories = Arrays.asList("图片", "视频", "音频", "文档", "压缩包", "安装包");

    /**
     * A hot row whose URL searches its title.
     */
    private static HotItem hot(String title, String badge) {
        // Uri.encode percent-encodes the title, including spaces and non-ASCII characters, so any
        // title yields a valid query parameter.
        return new HotItem(title, badge, "https://www.baidu.com/s?wd=" + Uri.encode(title));
    }

    /**
     * A news row whose link searches its title.
     */
    private static NewsItem news(String title, String source) {
        // Only the title goes into the link; source is shown on the row but plays no part in the
        // address.
        return new NewsItem(title, source, "https://www.baidu.com/s?wd=" + Uri.encode(title));
    }

    private DefaultData() {
    }
}
