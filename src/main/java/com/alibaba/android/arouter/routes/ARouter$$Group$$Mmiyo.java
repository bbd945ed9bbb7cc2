/*
 * Registers the fragment screens of the "Mmiyo" route group with ARouter, so that a navigation
 * call can turn a path string into the fragment class it opens. The one method, loadInto, takes
 * the router's route table and puts one RouteMeta per path into it. The class keeps no state of
 * its own, and every call writes the same 104 entries. Each entry pairs a capitalised lookup key
 * with a lowercased path stored inside the RouteMeta and the group name "mmiyo". The entries are
 * not ordered; they only add to the map, and a key looked up later must match one of these keys
 * exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.system.miyoproject.ui.chat.AddFriendFragment;
import com.system.miyoproject.ui.chat.AttentionFragment;
import com.system.miyoproject.ui.chat.AttentionRoomFragment;
import com.system.miyoproject.ui.chat.FriendApplyListFragment;
import com.system.miyoproject.ui.chat.FriendFragment;
import com.system.miyoproject.ui.chat.MessageReasoultFragment;
import com.system.miyoproject.ui.chat.OtherUserInfoFragment;
import com.system.miyoproject.ui.common.AddAdminFragment;
import com.system.miyoproject.ui.common.AdminFragment;
import com.system.miyoproject.ui.common.BenDiMusicFragment;
import com.system.miyoproject.ui.common.BiaoQFragment;
import com.system.miyoproject.ui.common.ChatRoomFragment;
import com.system.miyoproject.ui.common.ChouJFragment;
import com.system.miyoproject.ui.common.DanPaiHangFragment;
import com.system.miyoproject.ui.common.DanPanHangListFragment;
import com.system.miyoproject.ui.common.DianDListFragment;
import com.system.miyoproject.ui.common.HotMusicFragment;
import com.system.miyoproject.ui.common.MoreMenuFragment;
import com.system.miyoproject.ui.common.MusicFragment;
import com.system.miyoproject.ui.common.MyMusicFragment;
import com.system.miyoproject.ui.common.PaiDanTypeFragment;
import com.system.miyoproject.ui.common.ReportFragment;
import com.system.miyoproject.ui.common.RoomPaiDanFragment;
import com.system.miyoproject.ui.common.RoomRankFragment;
import com.system.miyoproject.ui.common.RoomRankListFragment;
import com.system.miyoproject.ui.common.RoomRankSecendFragment;
import com.system.miyoproject.ui.common.RoomUserListFragment;
import com.system.miyoproject.ui.common.SendGiftFragment;
import com.system.miyoproject.ui.common.SendGiftHistoryFragment;
import com.system.miyoproject.ui.common.ThemeFragment;
import com.system.miyoproject.ui.find.MyPageFragment;
import com.system.miyoproject.ui.home.HomeListFragment;
import com.system.miyoproject.ui.home.HomeListListFragment;
import com.system.miyoproject.ui.home.HomeSearchFragment;
import com.system.miyoproject.ui.home.RecommendFragment;
import com.system.miyoproject.ui.home.RqFragment;
import com.system.miyoproject.ui.home.SearchFriendFragment;
import com.system.miyoproject.ui.home.SearchReasoultFragment;
import com.system.miyoproject.ui.home.SearchRoomFragment;
import com.system.miyoproject.ui.home.TiaoJSearchFragment;
import com.system.miyoproject.ui.home.UserSearchReasoultFragment;
import com.system.miyoproject.ui.home.WebViewFragment;
import com.system.miyoproject.ui.main.FindFragment;
import com.system.miyoproject.ui.main.HomeFragment;
import com.system.miyoproject.ui.main.MainMessageFragment;
import com.system.miyoproject.ui.main.MessageFragment;
import com.system.miyoproject.ui.main.PaidanFragment;
import com.system.miyoproject.ui.main.RankFragment;
import com.system.miyoproject.ui.paidan.OrderSubmitFragment;
import com.system.miyoproject.ui.paidan.PaiDanRoomListFragment;
import com.system.miyoproject.ui.paidan.PeiPeiFragment;
import com.system.miyoproject.ui.rank.HotRankFragment;
import com.system.miyoproject.ui.rank.HotWeekRankFragment;
import com.system.miyoproject.ui.rank.RichRankFragment;
import com.system.miyoproject.ui.rank.RichWeekRankFragment;
import com.system.miyoproject.ui.rank.StartRankFragment;
import com.system.miyoproject.ui.rank.StartWeekRankFragment;
import com.system.miyoproject.ui.user.BlackNameListFragment;
import com.system.miyoproject.ui.user.BugFragment;
import com.system.miyoproject.ui.user.CashFragment;
import com.system.miyoproject.ui.user.CfbCzFragment;
import com.system.miyoproject.ui.user.ChangePasswordFragment;
import com.system.miyoproject.ui.user.ChongZFragment;
import com.system.miyoproject.ui.user.DsProFragment;
import com.system.miyoproject.ui.user.EarinFragment;
import com.system.miyoproject.ui.user.EarnDsFragment;
import com.system.miyoproject.ui.user.EarnGiftFragment;
import com.system.miyoproject.ui.user.EarnJbFragment;
import com.system.miyoproject.ui.user.EditUserInfoFragment;
import com.system.miyoproject.ui.user.GameZzApplyFragment;
import com.system.miyoproject.ui.user.GiftFragment;
import com.system.miyoproject.ui.user.GiftMyPageFragment;
import com.system.miyoproject.ui.user.GiftScFragment;
import com.system.miyoproject.ui.user.GiftSdFragment;
import com.system.miyoproject.ui.user.GnFeedBackFragment;
import com.system.miyoproject.ui.user.HelpAndFeedFragment;
import com.system.miyoproject.ui.user.MemberSMFragment;
import com.system.miyoproject.ui.user.MyAccountFragment;
import com.system.miyoproject.ui.user.MyOrderFragment;
import com.system.miyoproject.ui.user.NoVipFragment;
import com.system.miyoproject.ui.user.OrderDetailFragment;
import com.system.miyoproject.ui.user.OrderListFragment;
import com.system.miyoproject.ui.user.PaiDanOrderListFragment;
import com.system.miyoproject.ui.user.PlayMiYouFragment;
import com.system.miyoproject.ui.user.ProtocolFragment;
import com.system.miyoproject.ui.user.RongYaoJueWeiFragment;
import com.system.miyoproject.ui.user.RongYaoMainFragment;
import com.system.miyoproject.ui.user.RongYaoVipFragment;
import com.system.miyoproject.ui.user.RoomHisFragment;
import com.system.miyoproject.ui.user.SdGiftFragment;
import com.system.miyoproject.ui.user.SetFragment;
import com.system.miyoproject.ui.user.TGFragment;
import com.system.miyoproject.ui.user.TiXianFragment;
import com.system.miyoproject.ui.user.TiXianZSFragment;
import com.system.miyoproject.ui.user.TrueNameRzFragment;
import com.system.miyoproject.ui.user.UserGiftFragment;
import com.system.miyoproject.ui.user.UserInfoFragment;
import com.system.miyoproject.ui.user.UserProtocolFragment;
import com.system.miyoproject.ui.user.VersionFragment;
import com.system.miyoproject.ui.user.WebContentFragment;
import com.system.miyoproject.ui.user.YlZzApplyFragment;
import com.system.miyoproject.ui.user.YqRegistFragment;
import com.system.miyoproject.ui.user.YszcFragment;
import com.system.miyoproject.ui.user.ZzApplyFragment;

import java.util.Map;

/**
 * Implements the library's IRouteGroup contract, whose one job is to fill a route table on
 * request. Instances hold no fields, so loadInto can run more than once, or on different maps. A
 * repeat call on the same map replaces each value with a new RouteMeta built from the same
 * arguments, and changes no key.
 */
public class ARouter$$Group$$Mmiyo implements IRouteGroup {
  /**
   * Adds every route of the group to atlas with Map.put and returns nothing; the map belongs to
   * the caller and is changed in place. Keys are distinct, so no entry overwrites another within
   * one call, but any value the map already held under one of these keys is replaced. A null atlas
   * makes the first put throw NullPointerException before any route is added. All entries use
   * RouteType.FRAGMENT, for which the router creates the destination through its public
   * no-argument constructor and returns the instance instead of starting an activity.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Shows the argument layout shared by every line below. The map key "/Mmiyo/addfriend" keeps
    // the capital M, while the path passed to RouteMeta.build is "/mmiyo/addfriend" in lower case
    // and the group is "mmiyo". Then come null for the typed parameter map, -1 for priority and
    // Integer.MIN_VALUE for extra. All 104 entries pass the same last three values, so no route
    // here differs from another in parameters, priority or extra. A new entry should copy this
    // pattern and change only the key, class and path together.
    atlas.put("/Mmiyo/addfriend", RouteMeta.build(RouteType.FRAGMENT, AddFriendFragment.class, "/mmiyo/addfriend", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/attention", RouteMeta.build(RouteType.FRAGMENT, AttentionFragment.class, "/mmiyo/attention", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/attentionroom", RouteMeta.build(RouteType.FRAGMENT, AttentionRoomFragment.class, "/mmiyo/attentionroom", "mmiyo", null, -1, Integer.MIN_VALUE));
    // Keys are flat strings, not a tree. "/Mmiyo/chatroom" and the many "/Mmiyo/chatroom/..." keys
    // that follow are separate entries with separate classes, so removing this one leaves its
    // sub-paths in place, and the map itself offers no prefix matching.
    atlas.put("/Mmiyo/chatroom", RouteMeta.build(RouteType.FRAGMENT, ChatRoomFragment.class, "/mmiyo/chatroom", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/chatroom/addadmin", RouteMeta.build(RouteType.FRAGMENT, AddAdminFragment.class, "/mmiyo/chatroom/addadmin", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/chatroom/admin", RouteMeta.build(RouteType.FRAGMENT, AdminFragment.class, "/mmiyo/chatroom/admin", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/chatroom/bdmusic", RouteMeta.build(RouteType.FRAGMENT, BenDiMusicFragment.class, "/mmiyo/chatroom/bdmusic", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/chatroom/gifthis", RouteMeta.build(RouteType.FRAGMENT, SendGiftHistoryFragment.class, "/mmiyo/chatroom/gifthis", "mmiyo", null, -1, Integer.MIN_VALUE));
    // The "menu" keys sit one level deeper under chatroom, yet their classes come from the same
    // common package as the other chatroom entries; the depth of a path says nothing about where
    // its class lives.
    atlas.put("/Mmiyo/chatroom/menu/biaoq", RouteMeta.build(RouteType.FRAGMENT, BiaoQFragment.class, "/mmiyo/chatroom/menu/biaoq", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/chatroom/menu/choujianlist", RouteMeta.build(RouteType.FRAGMENT, ChouJFragment.class, "/mmiyo/chatroom/menu/choujianlist", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/chatroom/menu/danpaih", RouteMeta.build(RouteType.FRAGMENT, DanPaiHangFragment.class, "/mmiyo/chatroom/menu/danpaih", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/chatroom/menu/danpaih/list", RouteMeta.build(RouteType.FRAGMENT, DanPanHangListFragment.class, "/mmiyo/chatroom/menu/danpaih/list", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/chatroom/menu/diandanlist", RouteMeta.build(RouteType.FRAGMENT, DianDListFragment.class, "/mmiyo/chatroom/menu/diandanlist", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/chatroom/menu/more", RouteMeta.build(RouteType.FRAGMENT, MoreMenuFragment.class, "/mmiyo/chatroom/menu/more", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/chatroom/menu/sendgift", RouteMeta.build(RouteType.FRAGMENT, SendGiftFragment.class, "/mmiyo/chatroom/menu/sendgift", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/chatroom/music", RouteMeta.build(RouteType.FRAGMENT, MusicFragment.class, "/mmiyo/chatroom/music", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/chatroom/music/hot", RouteMeta.build(RouteType.FRAGMENT, HotMusicFragment.class, "/mmiyo/chatroom/music/hot", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/chatroom/music/my", RouteMeta.build(RouteType.FRAGMENT, MyMusicFragment.class, "/mmiyo/chatroom/music/my", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/chatroom/paidan", RouteMeta.build(RouteType.FRAGMENT, RoomPaiDanFragment.class, "/mmiyo/chatroom/paidan", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/chatroom/paidantype", RouteMeta.build(RouteType.FRAGMENT, PaiDanTypeFragment.class, "/mmiyo/chatroom/paidantype", "mmiyo", null, -1, Integer.MIN_VALUE));
    // The room ranking keys live under chatroom and are separate from the top-level "/Mmiyo/rank"
    // keys further down, which name other classes in the rank and main packages. The same last
    // segment in two places does not mean the same screen.
    atlas.put("/Mmiyo/chatroom/rank", RouteMeta.build(RouteType.FRAGMENT, RoomRankFragment.class, "/mmiyo/chatroom/rank", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/chatroom/ranklist", RouteMeta.build(RouteType.FRAGMENT, RoomRankListFragment.class, "/mmiyo/chatroom/ranklist", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/chatroom/ranksecend", RouteMeta.build(RouteType.FRAGMENT, RoomRankSecendFragment.class, "/mmiyo/chatroom/ranksecend", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/chatroom/report", RouteMeta.build(RouteType.FRAGMENT, ReportFragment.class, "/mmiyo/chatroom/report", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/chatroom/theme", RouteMeta.build(RouteType.FRAGMENT, ThemeFragment.class, "/mmiyo/chatroom/theme", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/chatroom/userlist", RouteMeta.build(RouteType.FRAGMENT, RoomUserListFragment.class, "/mmiyo/chatroom/userlist", "mmiyo", null, -1, Integer.MIN_VALUE));
    // Opens the "/Mmiyo/earn" set of keys. As with chatroom, the bare key and each
    // "/Mmiyo/earn/..." key resolve on their own, and all eight classes they name come from the
    // user package.
    atlas.put("/Mmiyo/earn", RouteMeta.build(RouteType.FRAGMENT, EarinFragment.class, "/mmiyo/earn", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/earn/cz", RouteMeta.build(RouteType.FRAGMENT, ChongZFragment.class, "/mmiyo/earn/cz", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/earn/czzfb", RouteMeta.build(RouteType.FRAGMENT, CfbCzFragment.class, "/mmiyo/earn/czzfb", "mmiyo", null, -1, Integer.MIN_VALUE));
    // The last segment of this key does not echo the class name, unlike most entries, so finding
    // this route from TiXianZSFragment means searching by class rather than by a guessed path.
    atlas.put("/Mmiyo/earn/dashen", RouteMeta.build(RouteType.FRAGMENT, TiXianZSFragment.class, "/mmiyo/earn/dashen", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/earn/ds", RouteMeta.build(RouteType.FRAGMENT, EarnDsFragment.class, "/mmiyo/earn/ds", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/earn/gift", RouteMeta.build(RouteType.FRAGMENT, EarnGiftFragment.class, "/mmiyo/earn/gift", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/earn/jb", RouteMeta.build(RouteType.FRAGMENT, EarnJbFragment.class, "/mmiyo/earn/jb", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/earn/tixian", RouteMeta.build(RouteType.FRAGMENT, TiXianFragment.class, "/mmiyo/earn/tixian", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/edituserinfo", RouteMeta.build(RouteType.FRAGMENT, EditUserInfoFragment.class, "/mmiyo/edituserinfo", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/find", RouteMeta.build(RouteType.FRAGMENT, FindFragment.class, "/mmiyo/find", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/friend", RouteMeta.build(RouteType.FRAGMENT, FriendFragment.class, "/mmiyo/friend", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/friendapply_list", RouteMeta.build(RouteType.FRAGMENT, FriendApplyListFragment.class, "/mmiyo/friendapply_list", "mmiyo", null, -1, Integer.MIN_VALUE));
    // "/Mmiyo/gift" is a different key from "/Mmiyo/earn/gift" above and names a different class.
    // A caller has to pass the full path, because the last segment alone does not identify a
    // route.
    atlas.put("/Mmiyo/gift", RouteMeta.build(RouteType.FRAGMENT, GiftFragment.class, "/mmiyo/gift", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/gift/mypage", RouteMeta.build(RouteType.FRAGMENT, GiftMyPageFragment.class, "/mmiyo/gift/mypage", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/gift/sc", RouteMeta.build(RouteType.FRAGMENT, GiftScFragment.class, "/mmiyo/gift/sc", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/gift/sd", RouteMeta.build(RouteType.FRAGMENT, GiftSdFragment.class, "/mmiyo/gift/sd", "mmiyo", null, -1, Integer.MIN_VALUE));
    // This is the only key with an uppercase letter after the group segment: the map key ends in
    // "/GN" while the stored path ends in "/gn". With a map that compares keys by String.equals, a
    // lookup of "/Mmiyo/help/gn" finds no entry, so callers must pass the key in this exact case.
    // The lowercased form is only what the RouteMeta reports as its path.
    atlas.put("/Mmiyo/help/GN", RouteMeta.build(RouteType.FRAGMENT, GnFeedBackFragment.class, "/mmiyo/help/gn", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/help/bug", RouteMeta.build(RouteType.FRAGMENT, BugFragment.class, "/mmiyo/help/bug", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/home", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/mmiyo/home", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/list", RouteMeta.build(RouteType.FRAGMENT, HomeListFragment.class, "/mmiyo/list", "mmiyo", null, -1, Integer.MIN_VALUE));
    // Despite the repeated segment, "/Mmiyo/list/list" is a distinct key from "/Mmiyo/list" and
    // names HomeListListFragment rather than HomeListFragment.
    atlas.put("/Mmiyo/list/list", RouteMeta.build(RouteType.FRAGMENT, HomeListListFragment.class, "/mmiyo/list/list", "mmiyo", null, -1, Integer.MIN_VALUE));
    // Two message screens are registered under different keys. "/Mmiyo/main/message" and
    // "/Mmiyo/message", two lines down, name separate classes in the main package, so navigating
    // to one never reaches the other.
    atlas.put("/Mmiyo/main/message", RouteMeta.build(RouteType.FRAGMENT, MainMessageFragment.class, "/mmiyo/main/message", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/membersm", RouteMeta.build(RouteType.FRAGMENT, MemberSMFragment.class, "/mmiyo/membersm", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/message", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/mmiyo/message", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/message/reasoult", RouteMeta.build(RouteType.FRAGMENT, MessageReasoultFragment.class, "/mmiyo/message/reasoult", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/myaccount", RouteMeta.build(RouteType.FRAGMENT, MyAccountFragment.class, "/mmiyo/myaccount", "mmiyo", null, -1, Integer.MIN_VALUE));
    // The "myoder" segment is used by this key and the four below it. Routes match on the exact
    // characters, so a caller who spells the segment any other way misses all five.
    atlas.put("/Mmiyo/myoder", RouteMeta.build(RouteType.FRAGMENT, MyOrderFragment.class, "/mmiyo/myoder", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/myoder/detail", RouteMeta.build(RouteType.FRAGMENT, OrderDetailFragment.class, "/mmiyo/myoder/detail", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/myoder/orderlist", RouteMeta.build(RouteType.FRAGMENT, OrderListFragment.class, "/mmiyo/myoder/orderlist", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/myoder/paidanorderlist", RouteMeta.build(RouteType.FRAGMENT, PaiDanOrderListFragment.class, "/mmiyo/myoder/paidanorderlist", "mmiyo", null, -1, Integer.MIN_VALUE));
    // The submit route is filed under "myoder", but its class comes from the paidan package. A
    // key's prefix is no guide to the package of its class when tracing a screen.
    atlas.put("/Mmiyo/myoder/submit", RouteMeta.build(RouteType.FRAGMENT, OrderSubmitFragment.class, "/mmiyo/myoder/submit", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/novip", RouteMeta.build(RouteType.FRAGMENT, NoVipFragment.class, "/mmiyo/novip", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/otheruserinfo", RouteMeta.build(RouteType.FRAGMENT, OtherUserInfoFragment.class, "/mmiyo/otheruserinfo", "mmiyo", null, -1, Integer.MIN_VALUE));
    // Three keys share the paidan stem: this one, "/Mmiyo/paidanroomlist" on the next line and
    // "/Mmiyo/chatroom/paidan" above. Each names its own class, and a key that merely starts with
    // another key is still a separate entry.
    atlas.put("/Mmiyo/paidan", RouteMeta.build(RouteType.FRAGMENT, PaidanFragment.class, "/mmiyo/paidan", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/paidanroomlist", RouteMeta.build(RouteType.FRAGMENT, PaiDanRoomListFragment.class, "/mmiyo/paidanroomlist", "mmiyo", null, -1, Integer.MIN_VALUE));
    // The "pp" segment and the class name do not match letter for letter, so search by class to
    // find where PeiPeiFragment is registered.
    atlas.put("/Mmiyo/pp/list", RouteMeta.build(RouteType.FRAGMENT, PeiPeiFragment.class, "/mmiyo/pp/list", "mmiyo", null, -1, Integer.MIN_VALUE));
    // Starts the top-level ranking keys. The bare "/Mmiyo/rank" names RankFragment from the main
    // package, while the six keys under it name classes from the rank package, and each weekly key
    // pairs with a non-weekly one.
    atlas.put("/Mmiyo/rank", RouteMeta.build(RouteType.FRAGMENT, RankFragment.class, "/mmiyo/rank", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/rank/hot", RouteMeta.build(RouteType.FRAGMENT, HotRankFragment.class, "/mmiyo/rank/hot", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/rank/hotweek", RouteMeta.build(RouteType.FRAGMENT, HotWeekRankFragment.class, "/mmiyo/rank/hotweek", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/rank/rich", RouteMeta.build(RouteType.FRAGMENT, RichRankFragment.class, "/mmiyo/rank/rich", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/rank/richweek", RouteMeta.build(RouteType.FRAGMENT, RichWeekRankFragment.class, "/mmiyo/rank/richweek", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/rank/start", RouteMeta.build(RouteType.FRAGMENT, StartRankFragment.class, "/mmiyo/rank/start", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/rank/startweek", RouteMeta.build(RouteType.FRAGMENT, StartWeekRankFragment.class, "/mmiyo/rank/startweek", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/recommend", RouteMeta.build(RouteType.FRAGMENT, RecommendFragment.class, "/mmiyo/recommend", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/rongyao/jw", RouteMeta.build(RouteType.FRAGMENT, RongYaoJueWeiFragment.class, "/mmiyo/rongyao/jw", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/rongyao/main", RouteMeta.build(RouteType.FRAGMENT, RongYaoMainFragment.class, "/mmiyo/rongyao/main", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/rongyao/vip", RouteMeta.build(RouteType.FRAGMENT, RongYaoVipFragment.class, "/mmiyo/rongyao/vip", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/roomhis", RouteMeta.build(RouteType.FRAGMENT, RoomHisFragment.class, "/mmiyo/roomhis", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/rq", RouteMeta.build(RouteType.FRAGMENT, RqFragment.class, "/mmiyo/rq", "mmiyo", null, -1, Integer.MIN_VALUE));
    // "/Mmiyo/search" names HomeSearchFragment, and the five "/Mmiyo/search/..." keys below name
    // other classes from the home package; removing the base key does not affect them.
    atlas.put("/Mmiyo/search", RouteMeta.build(RouteType.FRAGMENT, HomeSearchFragment.class, "/mmiyo/search", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/search/friend", RouteMeta.build(RouteType.FRAGMENT, SearchFriendFragment.class, "/mmiyo/search/friend", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/search/reasoult", RouteMeta.build(RouteType.FRAGMENT, SearchReasoultFragment.class, "/mmiyo/search/reasoult", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/search/room", RouteMeta.build(RouteType.FRAGMENT, SearchRoomFragment.class, "/mmiyo/search/room", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/search/tiaoj", RouteMeta.build(RouteType.FRAGMENT, TiaoJSearchFragment.class, "/mmiyo/search/tiaoj", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/search/userreasoult", RouteMeta.build(RouteType.FRAGMENT, UserSearchReasoultFragment.class, "/mmiyo/search/userreasoult", "mmiyo", null, -1, Integer.MIN_VALUE));
    // The "/Mmiyo/set" keys make up ten entries, counting this one, and all name classes from the
    // user package. The protocal keys below nest one level deeper but are still plain, independent
    // entries.
    atlas.put("/Mmiyo/set", RouteMeta.build(RouteType.FRAGMENT, SetFragment.class, "/mmiyo/set", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/set/blacknamelist", RouteMeta.build(RouteType.FRAGMENT, BlackNameListFragment.class, "/mmiyo/set/blacknamelist", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/set/cash", RouteMeta.build(RouteType.FRAGMENT, CashFragment.class, "/mmiyo/set/cash", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/set/changepassword", RouteMeta.build(RouteType.FRAGMENT, ChangePasswordFragment.class, "/mmiyo/set/changepassword", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/set/helpandfeed", RouteMeta.build(RouteType.FRAGMENT, HelpAndFeedFragment.class, "/mmiyo/set/helpandfeed", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/set/playmiyo", RouteMeta.build(RouteType.FRAGMENT, PlayMiYouFragment.class, "/mmiyo/set/playmiyo", "mmiyo", null, -1, Integer.MIN_VALUE));
    // The key spells the segment "protocal" while the class is ProtocolFragment. Callers must use
    // the key's spelling, and the two keys after this one reuse the same segment.
    atlas.put("/Mmiyo/set/protocal", RouteMeta.build(RouteType.FRAGMENT, ProtocolFragment.class, "/mmiyo/set/protocal", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/set/protocal/user", RouteMeta.build(RouteType.FRAGMENT, UserProtocolFragment.class, "/mmiyo/set/protocal/user", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/set/protocal/ys", RouteMeta.build(RouteType.FRAGMENT, YszcFragment.class, "/mmiyo/set/protocal/ys", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/set/version", RouteMeta.build(RouteType.FRAGMENT, VersionFragment.class, "/mmiyo/set/version", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/turenamerz", RouteMeta.build(RouteType.FRAGMENT, TrueNameRzFragment.class, "/mmiyo/turenamerz", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/userinfo", RouteMeta.build(RouteType.FRAGMENT, UserInfoFragment.class, "/mmiyo/userinfo", "mmiyo", null, -1, Integer.MIN_VALUE));
    // The "bage" route under userinfo names MyPageFragment from the find package, not a
    // user-package class like its neighbours. Changes to that class affect this route even though
    // its key sits with the user screens.
    atlas.put("/Mmiyo/userinfo/bage", RouteMeta.build(RouteType.FRAGMENT, MyPageFragment.class, "/mmiyo/userinfo/bage", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/userinfo/sdgift", RouteMeta.build(RouteType.FRAGMENT, SdGiftFragment.class, "/mmiyo/userinfo/sdgift", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/userinfo/usergift", RouteMeta.build(RouteType.FRAGMENT, UserGiftFragment.class, "/mmiyo/userinfo/usergift", "mmiyo", null, -1, Integer.MIN_VALUE));
    // "/Mmiyo/web" and "/Mmiyo/webcontent" name different classes from different packages, home
    // and user; the shared prefix does not make one a sub-route of the other.
    atlas.put("/Mmiyo/web", RouteMeta.build(RouteType.FRAGMENT, WebViewFragment.class, "/mmiyo/web", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/webcontent", RouteMeta.build(RouteType.FRAGMENT, WebContentFragment.class, "/mmiyo/webcontent", "mmiyo", null, -1, Integer.MIN_VALUE));
    // The last segment of this key and the class name TGFragment do not match, and the next key,
    // "/Mmiyo/yqzc", names YqRegistFragment. Check each pairing here rather than inferring the
    // class from the path.
    atlas.put("/Mmiyo/yqcode", RouteMeta.build(RouteType.FRAGMENT, TGFragment.class, "/mmiyo/yqcode", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/yqzc", RouteMeta.build(RouteType.FRAGMENT, YqRegistFragment.class, "/mmiyo/yqzc", "mmiyo", null, -1, Integer.MIN_VALUE));
    // The four "/Mmiyo/zz/..." keys close the table, and all of their classes come from the user
    // package. Put order has no effect on lookups, because each key is distinct, so a new route
    // can go anywhere in the method.
    atlas.put("/Mmiyo/zz/apply", RouteMeta.build(RouteType.FRAGMENT, ZzApplyFragment.class, "/mmiyo/zz/apply", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/zz/applygame", RouteMeta.build(RouteType.FRAGMENT, GameZzApplyFragment.class, "/mmiyo/zz/applygame", "mmiyo", null, -1, Integer.MIN_VALUE));
    atlas.put("/Mmiyo/zz/applyyl", RouteMeta.build(RouteType.FRAGMENT, YlZzApplyFragment.class, "/mmiyo/zz/applyyl", "mmiyo", null, -1, Integer.MIN_VALUE));
    // The key of this last entry ends in "dsxy" while its class is DsProFragment, so it too has to
    // be found by class. Once this put returns, the map holds all 104 routes of the group.
    atlas.put("/Mmiyo/zz/dsxy", RouteMeta.build(RouteType.FRAGMENT, DsProFragment.class, "/mmiyo/zz/dsxy", "mmiyo", null, -1, Integer.MIN_VALUE));
  }
}
