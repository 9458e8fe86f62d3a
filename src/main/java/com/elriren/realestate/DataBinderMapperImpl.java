/*
 * Resolves a data-binding object for an inflated layout by turning an Android layout resource id
 * into a dense local index and then checking the root view's tag. The static table layoutIds is
 * filled once in the class initializer and read by both getDataBinder overloads. The single-view
 * overload uses three guarded switches over index ranges 1–50, 51–100 and 101–103. In each range a
 * matching tag constructs one binding class, a mismatched tag throws, and an unknown layout
 * returns null. collectDependencies supplies the extra mapper the data-binding runtime should
 * consult next to this one.
 */
package com.elriren.realestate;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AdvancedFiltersBindingImpl;
import app.databinding.AppBarTabs;
import app.databinding.BottomPostMultiLeadBinding;
import app.databinding.ClickableTextBindingImpl;
import app.databinding.ContactBarListingBinding;
import app.databinding.ContactBarListingW360Binding;
import app.databinding.ContactBarPostingDetailW360Binding;
import app.databinding.ContactBinding;
import app.databinding.ContactButtons;
import app.databinding.DeleteDialogBinding;
import app.databinding.DescriptionBindingImpl;
import app.databinding.DialogBroadSearchAlertBinding;
import app.databinding.DialogFragmentChangePasswordSuccessBinding;
import app.databinding.DialogFragmentFinishedPostingBinding;
import app.databinding.DialogFragmentInfoSearchKeywordBinding;
import app.databinding.DialogFragmentLogOutUserBinding;
import app.databinding.DialogFragmentReportSuccessBinding;
import app.databinding.DialogFragmentZoneWithoutPropertiesBinding;
import app.databinding.DialogInputBinding;
import app.databinding.DialogInputBinding2;
import app.databinding.DialogLayoutBindingImpl;
import app.databinding.EmptyListBinding;
import app.databinding.ExtendedFiltersBindingImpl;
import app.databinding.Filters;
import app.databinding.FiltersBinding;
import app.databinding.FragmentChangePasswordBinding;
import app.databinding.FragmentContactFormBinding;
import app.databinding.FragmentContactedListingBinding;
import app.databinding.FragmentCreateAlertBinding2;
import app.databinding.FragmentDevelopmentBinding2;
import app.databinding.FragmentFavoritePostingsBinding;
import app.databinding.FragmentFilterBinding;
import app.databinding.FragmentFiltersBinding;
import app.databinding.FragmentFullScreenFloorPlanBinding;
import app.databinding.FragmentFullScreenMapBinding;
import app.databinding.FragmentFullScreenSlidePagerBinding;
import app.databinding.FragmentFullScreenStreetViewBinding;
import app.databinding.FragmentListFilterOptionBinding;
import app.databinding.FragmentLoginButtonsBinding;
import app.databinding.FragmentMapScreenBinding;
import app.databinding.FragmentMultiLeadBinding;
import app.databinding.FragmentMultipleLocationsBinding;
import app.databinding.FragmentMyMessagesBinding;
import app.databinding.FragmentMyProfileBinding;
import app.databinding.FragmentNewSearchBinding;
import app.databinding.FragmentPostingDetailBinding2;
import app.databinding.FragmentQuestionsStateSuccessBinding;
import app.databinding.FragmentRegisterBinding;
import app.databinding.FragmentRentBinding;
import app.databinding.FragmentReportBinding;
import app.databinding.FragmentSplashBinding2;
import app.databinding.FragmentTemporaryBinding;
import app.databinding.FragmentViewedListingBinding;
import app.databinding.InputDialog;
import app.databinding.ListItemAlertBinding;
import app.databinding.ListItemChipBinding2;
import app.databinding.ListItemChipSimpleBinding;
import app.databinding.ListItemGeneralBinding;
import app.databinding.ListItemLocationBinding;
import app.databinding.ListItemOptionBinding2;
import app.databinding.ListItemPostingAddressDevBinding;
import app.databinding.ListItemPostingDataBinding;
import app.databinding.ListItemPostingDataDevelopmentBinding;
import app.databinding.ListItemPostingDevelopmentCellBinding;
import app.databinding.ListItemPostingFeaturesAddressBinding;
import app.databinding.ListItemPostingFeaturesBinding;
import app.databinding.ListItemPostingFeaturesDevBinding;
import app.databinding.ListItemPostingPricesBinding;
import app.databinding.ListItemPostingRoomsBinding;
import app.databinding.LinearContainerBinding;
import app.databinding.LocationSearchBinding;
import app.databinding.LocationSearchBinding2;
import app.databinding.LoginScreenBinding;
import app.databinding.MapAddress;
import app.databinding.MapSearchBindingImpl;
import app.databinding.MaintenanceBindingImpl;
import app.databinding.NameLocationBindingImpl;
import app.databinding.NoResultsBindingImpl;
import app.databinding.NotificationSettingsBinding;
import app.databinding.OnboardingRowBinding;
import app.databinding.PostingDescriptionBindingImpl;
import app.databinding.PostingDetailBinding;
import app.databinding.PostingDetailNavBarBinding;
import app.databinding.PostingFinishedImageBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.PromoDialogBindingImpl;
import app.databinding.QuestionFormBindingImpl;
import app.databinding.QuestionsBindingImpl;
import app.databinding.RadioButtonBinding;
import app.databinding.ScrollFiltersBinding;
import app.databinding.Search;
import app.databinding.SearchFiltersBinding;
import app.databinding.SearchFiltersBinding2;
import app.databinding.SearchFiltersBindingImpl;
import app.databinding.SearchFiltersBindingImpl2;
import app.databinding.ToolbarRecycler;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.ToolbarSearchBinding;
import app.databinding.UnitsFilterBinding;
import app.databinding.WelcomeOnboardingFragmentAltBinding;
import app.databinding.WelcomeOnboardingFragmentBinding;
import app.databinding.WelcomeOnboardingPageFiveFragmentBinding;
import app.databinding.WelcomeOnboardingPageFourFragmentBinding;
import app.databinding.WelcomeOnboardingPageOneFragmentBinding;
import app.databinding.WelcomeOnboardingPageThreeFragmentBinding;

import com.elriren.realestate.adondevivir.R;

import text.Messages;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper contract. Its methods look up a layout by resource id and
 * may return null when the layout is not one of the 103 listed here. Callers then rely on the
 * mappers returned from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Maps generated R.layout resource ids, which are large and scattered, to the local indices
   * 1..103 used as switch cases below. SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not handled here" and no real entry may use it. The initial capacity of 103 equals the number
   * of put calls, so filling it does not need to grow the arrays.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(103);
  
  static {
    // Each index here must equal the case label that builds the binding for the same layout name.
    // If a number here changes without the matching case, views from that layout reach another
    // case and fail its tag check with an IllegalArgumentException. An index with no case at all
    // falls through every switch and returns null.
    layoutIds.put(R.layout.bottom_post_multi_lead, 1);
    layoutIds.put(R.layout.contact_bar_listing, 2);
    layoutIds.put(R.layout.contact_bar_posting_detail, 3);
    layoutIds.put(R.layout.dialog_alert_contact, 4);
    layoutIds.put(R.layout.dialog_alert_delete, 5);
    layoutIds.put(R.layout.dialog_ask_email, 6);
    layoutIds.put(R.layout.dialog_broad_search_alert, 7);
    layoutIds.put(R.layout.dialog_create_alert_redisenio, 8);
    layoutIds.put(R.layout.dialog_fragment, 9);
    layoutIds.put(R.layout.dialog_fragment_change_password_success, 10);
    layoutIds.put(R.layout.dialog_fragment_finished_posting, 11);
    layoutIds.put(R.layout.dialog_fragment_info_search_keyword, 12);
    layoutIds.put(R.layout.dialog_fragment_log_out_user, 13);
    layoutIds.put(R.layout.dialog_fragment_report_success, 14);
    layoutIds.put(R.layout.dialog_fragment_zone_without_properties, 15);
    layoutIds.put(R.layout.dialog_input, 16);
    layoutIds.put(R.layout.dialog_input_alt, 17);
    layoutIds.put(R.layout.fragment_address_location, 18);
    layoutIds.put(R.layout.fragment_alert_listing, 19);
    layoutIds.put(R.layout.fragment_alerts, 20);
    layoutIds.put(R.layout.fragment_auction, 21);
    layoutIds.put(R.layout.fragment_buy, 22);
    layoutIds.put(R.layout.fragment_change_password, 23);
    layoutIds.put(R.layout.fragment_contact_form, 24);
    layoutIds.put(R.layout.fragment_contacted_listing, 25);
    layoutIds.put(R.layout.fragment_create_alert, 26);
    layoutIds.put(R.layout.fragment_development, 27);
    layoutIds.put(R.layout.fragment_favorite_postings, 28);
    layoutIds.put(R.layout.fragment_filter, 29);
    layoutIds.put(R.layout.fragment_filter_auction, 30);
    layoutIds.put(R.layout.fragment_filter_buy, 31);
    layoutIds.put(R.layout.fragment_filter_development, 32);
    layoutIds.put(R.layout.fragment_filter_rent, 33);
    layoutIds.put(R.layout.fragment_filter_temporary, 34);
    layoutIds.put(R.layout.fragment_filter_traspaso, 35);
    layoutIds.put(R.layout.fragment_filters, 36);
    layoutIds.put(R.layout.fragment_full_screen_floor_plan, 37);
    layoutIds.put(R.layout.fragment_full_screen_map, 38);
    layoutIds.put(R.layout.fragment_full_screen_slide_pager, 39);
    layoutIds.put(R.layout.fragment_full_screen_street_view, 40);
    layoutIds.put(R.layout.fragment_hidden_posting, 41);
    layoutIds.put(R.layout.fragment_list_filter_option, 42);
    layoutIds.put(R.layout.fragment_list_real_estate_types, 43);
    layoutIds.put(R.layout.fragment_location, 44);
    layoutIds.put(R.layout.fragment_login, 45);
    layoutIds.put(R.layout.fragment_login_buttons, 46);
    layoutIds.put(R.layout.fragment_maintenance, 47);
    layoutIds.put(R.layout.fragment_map_listings, 48);
    layoutIds.put(R.layout.fragment_map_screen, 49);
    layoutIds.put(R.layout.fragment_multi_lead, 50);
    layoutIds.put(R.layout.fragment_multiple_locations, 51);
    layoutIds.put(R.layout.fragment_my_messages, 52);
    layoutIds.put(R.layout.fragment_my_profile, 53);
    layoutIds.put(R.layout.fragment_myactivity, 54);
    layoutIds.put(R.layout.fragment_new_search, 55);
    layoutIds.put(R.layout.fragment_notifications, 56);
    layoutIds.put(R.layout.fragment_personal_data, 57);
    layoutIds.put(R.layout.fragment_posting_detail, 58);
    layoutIds.put(R.layout.fragment_questions_list_dialog, 59);
    layoutIds.put(R.layout.fragment_questions_state, 60);
    layoutIds.put(R.layout.fragment_questions_state_success, 61);
    layoutIds.put(R.layout.fragment_register, 62);
    layoutIds.put(R.layout.fragment_rent, 63);
    layoutIds.put(R.layout.fragment_report, 64);
    layoutIds.put(R.layout.fragment_splash, 65);
    layoutIds.put(R.layout.fragment_suggested_locations, 66);
    layoutIds.put(R.layout.fragment_temporary, 67);
    layoutIds.put(R.layout.fragment_traspaso, 68);
    layoutIds.put(R.layout.fragment_vertical_gallery, 69);
    layoutIds.put(R.layout.fragment_viewed_listing, 70);
    layoutIds.put(R.layout.layout_empty_item_activity, 71);
    layoutIds.put(R.layout.list_item_alert, 72);
    layoutIds.put(R.layout.list_item_chip, 73);
    layoutIds.put(R.layout.list_item_chip_simple, 74);
    layoutIds.put(R.layout.list_item_general, 75);
    layoutIds.put(R.layout.list_item_location, 76);
    layoutIds.put(R.layout.list_item_option, 77);
    layoutIds.put(R.layout.list_item_posting_address, 78);
    layoutIds.put(R.layout.list_item_posting_address_dev, 79);
    layoutIds.put(R.layout.list_item_posting_contact_form, 80);
    layoutIds.put(R.layout.list_item_posting_data, 81);
    layoutIds.put(R.layout.list_item_posting_data_development, 82);
    layoutIds.put(R.layout.list_item_posting_descript_dev, 83);
    layoutIds.put(R.layout.list_item_posting_description, 84);
    layoutIds.put(R.layout.list_item_posting_development_cell, 85);
    layoutIds.put(R.layout.list_item_posting_features, 86);
    layoutIds.put(R.layout.list_item_posting_features_address, 87);
    layoutIds.put(R.layout.list_item_posting_features_dev, 88);
    layoutIds.put(R.layout.list_item_posting_prices, 89);
    layoutIds.put(R.layout.list_item_posting_rooms, 90);
    layoutIds.put(R.layout.list_item_posting_units_development, 91);
    layoutIds.put(R.layout.list_item_radio_button_option, 92);
    layoutIds.put(R.layout.list_item_selection_option, 93);
    layoutIds.put(R.layout.list_item_suggested, 94);
    layoutIds.put(R.layout.posting_detail_nav_bar, 95);
    layoutIds.put(R.layout.posting_finished_image, 96);
    layoutIds.put(R.layout.welcome_onboarding_fragment, 97);
    layoutIds.put(R.layout.welcome_onboarding_fragment_alt, 98);
    layoutIds.put(R.layout.welcome_onboarding_page_five_fragment, 99);
    layoutIds.put(R.layout.welcome_onboarding_page_four_fragment, 100);
    layoutIds.put(R.layout.welcome_onboarding_page_one_fragment, 101);
    layoutIds.put(R.layout.welcome_onboarding_page_three_fragment, 102);
    // The highest index is 103. It is also the last case in the third switch, so no registered
    // index is left without a case.
    layoutIds.put(R.layout.welcome_onboarding_page_two_fragment, 103);
  }
  
  /**
   * Builds the binding for one inflated root view. The result is a new binding object built from
   * the component and the view, or null when layoutId is not in layoutIds. It throws when the
   * layout is known but the view's tag is null or does not match any accepted tag string for that
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0, which fails all three positive checks below and reaches the
    // final return null. For example, R.layout.fragment_splash yields 65, which is handled by the
    // second switch.
    int localizedLayoutId = layoutIds.get(layoutId);
    // This first block handles indices 1–50 only. For a higher index it still reads and
    // null-checks the tag, finds no matching case, and leaves the switch without returning, so
    // control continues to the next block.
    if(localizedLayoutId > 0) {
      // The tag names the resource directory and file that produced the root view, so the check
      // also tells apart configuration variants of one layout.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag is rejected here before any case runs. The same
      // null check is repeated at the top of the other two blocks, so an index of 51 or more is
      // checked up to two or three times.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below either returns a binding or throws, so no case falls through into the
      // next one. The only way out of the switch without a result is an index with no case in this
      // range.
      switch(localizedLayoutId) {
        // Matching uses "literal".equals(tag), so a tag of any type can be compared. A non-String
        // tag, or a String differing in any character or in the "_0" suffix, does not match and
        // goes to the throw below.
        case  1: {
          if ("layout/bottom_post_multi_lead_0".equals(tag)) {
            return new BottomPostMultiLeadBinding(component, view);
          }
          // The message is built by Messages.build from a fixed prefix naming the expected layout
          // plus the tag actually received, which shows which layout variant the view really came
          // from.
          throw new IllegalArgumentException(Messages.build("The tag for bottom_post_multi_lead is invalid. Received: ", tag));
        }
        // contact_bar_listing has two accepted tags because the layout exists in the default
        // layout directory and in the layout-w360dp qualifier directory. Android picks the w360dp
        // file when the available width is at least 360dp.
        case  2: {
          if ("layout/contact_bar_listing_0".equals(tag)) {
            return new ContactBarListingBinding(component, view);
          }
          // The wide-screen tag is checked only after the default tag fails. The two strings
          // differ in their directory prefix, so at most one of them can match. For example, a
          // root tagged "layout-w360dp/contact_bar_listing_0" skips the first test and gets
          // ContactBarListingW360Binding.
          if ("layout-w360dp/contact_bar_listing_0".equals(tag)) {
            return new ContactBarListingW360Binding(component, view);
          }
          // Reached when neither the default nor the w360dp tag matches, for example a tag from
          // some other layout attached to this view.
          throw new IllegalArgumentException(Messages.build("The tag for contact_bar_listing is invalid. Received: ", tag));
        }
        // Same two-variant pattern as index 2. The default-directory tag builds ContactButtons,
        // and the layout-w360dp tag builds ContactBarPostingDetailW360Binding, so code using the
        // result must handle either class.
        case  3: {
          if ("layout/contact_bar_posting_detail_0".equals(tag)) {
            return new ContactButtons(component, view);
          }
          // Only this case and case 2 accept a second directory prefix. Every other case in all
          // three switches accepts exactly one tag, under the plain "layout/" prefix.
          if ("layout-w360dp/contact_bar_posting_detail_0".equals(tag)) {
            return new ContactBarPostingDetailW360Binding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for contact_bar_posting_detail is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/dialog_alert_contact_0".equals(tag)) {
            return new ContactBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_alert_contact is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/dialog_alert_delete_0".equals(tag)) {
            return new DeleteDialogBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_alert_delete is invalid. Received: ", tag));
        }
        // The binding class built for a layout does not always follow the layout's file name. Here
        // dialog_ask_email builds DialogInputBinding2, while index 16 (dialog_input) builds
        // DialogInputBinding. Changing either pairing changes which class callers receive.
        case  6: {
          if ("layout/dialog_ask_email_0".equals(tag)) {
            return new DialogInputBinding2(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_ask_email is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/dialog_broad_search_alert_0".equals(tag)) {
            return new DialogBroadSearchAlertBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_broad_search_alert is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/dialog_create_alert_redisenio_0".equals(tag)) {
            return new PromoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_create_alert_redisenio is invalid. Received: ", tag));
        }
        // dialog_fragment is matched exactly. Because the whole string must equal
        // "layout/dialog_fragment_0", tags of the longer dialog_fragment_* layouts (indices 10–15)
        // never satisfy this case.
        case  9: {
          if ("layout/dialog_fragment_0".equals(tag)) {
            return new DialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_fragment is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/dialog_fragment_change_password_success_0".equals(tag)) {
            return new DialogFragmentChangePasswordSuccessBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_fragment_change_password_success is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/dialog_fragment_finished_posting_0".equals(tag)) {
            return new DialogFragmentFinishedPostingBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_fragment_finished_posting is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/dialog_fragment_info_search_keyword_0".equals(tag)) {
            return new DialogFragmentInfoSearchKeywordBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_fragment_info_search_keyword is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/dialog_fragment_log_out_user_0".equals(tag)) {
            return new DialogFragmentLogOutUserBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_fragment_log_out_user is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/dialog_fragment_report_success_0".equals(tag)) {
            return new DialogFragmentReportSuccessBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_fragment_report_success is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/dialog_fragment_zone_without_properties_0".equals(tag)) {
            return new DialogFragmentZoneWithoutPropertiesBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_fragment_zone_without_properties is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_input is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/dialog_input_alt_0".equals(tag)) {
            return new InputDialog(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for dialog_input_alt is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/fragment_address_location_0".equals(tag)) {
            return new LocationSearchBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_address_location is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/fragment_alert_listing_0".equals(tag)) {
            return new ToolbarRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_alert_listing is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/fragment_alerts_0".equals(tag)) {
            return new EmptyListBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_alerts is invalid. Received: ", tag));
        }
        // Indices 21 and 22 build SearchFiltersBindingImpl and SearchFiltersBindingImpl2, and
        // index 68 builds SearchFiltersBinding. Each layout is tied to one class through its case,
        // not through the class name.
        case  21: {
          if ("layout/fragment_auction_0".equals(tag)) {
            return new SearchFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_auction is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/fragment_buy_0".equals(tag)) {
            return new SearchFiltersBindingImpl2(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_buy is invalid. Received: ", tag));
        }
        case  23: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_change_password is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/fragment_contact_form_0".equals(tag)) {
            return new FragmentContactFormBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_contact_form is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/fragment_contacted_listing_0".equals(tag)) {
            return new FragmentContactedListingBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_contacted_listing is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/fragment_create_alert_0".equals(tag)) {
            return new FragmentCreateAlertBinding2(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_create_alert is invalid. Received: ", tag));
        }
        case  27: {
          if ("layout/fragment_development_0".equals(tag)) {
            return new FragmentDevelopmentBinding2(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_development is invalid. Received: ", tag));
        }
        case  28: {
          if ("layout/fragment_favorite_postings_0".equals(tag)) {
            return new FragmentFavoritePostingsBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_favorite_postings is invalid. Received: ", tag));
        }
        case  29: {
          if ("layout/fragment_filter_0".equals(tag)) {
            return new FragmentFilterBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_filter is invalid. Received: ", tag));
        }
        // Indices 30–35 are the filter screens for separate search types. Each builds its own
        // binding class, so a view from one filter layout cannot be bound through another filter
        // layout's index without failing the tag check.
        case  30: {
          if ("layout/fragment_filter_auction_0".equals(tag)) {
            return new Filters(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_filter_auction is invalid. Received: ", tag));
        }
        case  31: {
          if ("layout/fragment_filter_buy_0".equals(tag)) {
            return new FiltersBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_filter_buy is invalid. Received: ", tag));
        }
        case  32: {
          if ("layout/fragment_filter_development_0".equals(tag)) {
            return new ScrollFiltersBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_filter_development is invalid. Received: ", tag));
        }
        case  33: {
          if ("layout/fragment_filter_rent_0".equals(tag)) {
            return new SearchFiltersBinding2(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_filter_rent is invalid. Received: ", tag));
        }
        case  34: {
          if ("layout/fragment_filter_temporary_0".equals(tag)) {
            return new ExtendedFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_filter_temporary is invalid. Received: ", tag));
        }
        case  35: {
          if ("layout/fragment_filter_traspaso_0".equals(tag)) {
            return new AdvancedFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_filter_traspaso is invalid. Received: ", tag));
        }
        case  36: {
          if ("layout/fragment_filters_0".equals(tag)) {
            return new FragmentFiltersBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_filters is invalid. Received: ", tag));
        }
        case  37: {
          if ("layout/fragment_full_screen_floor_plan_0".equals(tag)) {
            return new FragmentFullScreenFloorPlanBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_full_screen_floor_plan is invalid. Received: ", tag));
        }
        case  38: {
          if ("layout/fragment_full_screen_map_0".equals(tag)) {
            return new FragmentFullScreenMapBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_full_screen_map is invalid. Received: ", tag));
        }
        case  39: {
          if ("layout/fragment_full_screen_slide_pager_0".equals(tag)) {
            return new FragmentFullScreenSlidePagerBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_full_screen_slide_pager is invalid. Received: ", tag));
        }
        case  40: {
          if ("layout/fragment_full_screen_street_view_0".equals(tag)) {
            return new FragmentFullScreenStreetViewBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_full_screen_street_view is invalid. Received: ", tag));
        }
        // Indices 19 and 41 build ToolbarRecyclerBinding and ToolbarRecycler, two separate
        // classes. The tag check keeps a fragment_hidden_posting view from being bound as
        // fragment_alert_listing.
        case  41: {
          if ("layout/fragment_hidden_posting_0".equals(tag)) {
            return new ToolbarRecycler(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_hidden_posting is invalid. Received: ", tag));
        }
        case  42: {
          if ("layout/fragment_list_filter_option_0".equals(tag)) {
            return new FragmentListFilterOptionBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_list_filter_option is invalid. Received: ", tag));
        }
        case  43: {
          if ("layout/fragment_list_real_estate_types_0".equals(tag)) {
            return new ToolbarSearchBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_list_real_estate_types is invalid. Received: ", tag));
        }
        case  44: {
          if ("layout/fragment_location_0".equals(tag)) {
            return new LocationSearchBinding2(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_location is invalid. Received: ", tag));
        }
        case  45: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginScreenBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_login is invalid. Received: ", tag));
        }
        case  46: {
          if ("layout/fragment_login_buttons_0".equals(tag)) {
            return new FragmentLoginButtonsBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_login_buttons is invalid. Received: ", tag));
        }
        case  47: {
          if ("layout/fragment_maintenance_0".equals(tag)) {
            return new MaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_maintenance is invalid. Received: ", tag));
        }
        case  48: {
          if ("layout/fragment_map_listings_0".equals(tag)) {
            return new MapSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_map_listings is invalid. Received: ", tag));
        }
        case  49: {
          if ("layout/fragment_map_screen_0".equals(tag)) {
            return new FragmentMapScreenBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_map_screen is invalid. Received: ", tag));
        }
        // Last case of the first block. Indices from 51 up pass through this switch without a
        // match and leave it without returning or throwing.
        case  50: {
          if ("layout/fragment_multi_lead_0".equals(tag)) {
            return new FragmentMultiLeadBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_multi_lead is invalid. Received: ", tag));
        }
      }
    }
    // Second block, covering indices 51–100. It uses the same guard as the first block, so an
    // index of 0 skips it and indices 101–103 pass through it unmatched to the third block.
    if(localizedLayoutId > 0) {
      // The tag is read again because the first block's tag variable was scoped to that block. For
      // an index from 51 to 100 this second read is the one whose value is compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked path for fragment_splash. The index is 65, no case matches in the first switch, and
      // here case 65 compares the tag with "layout/fragment_splash_0" and returns
      // FragmentSplashBinding2.
      switch(localizedLayoutId) {
        case  51: {
          if ("layout/fragment_multiple_locations_0".equals(tag)) {
            return new FragmentMultipleLocationsBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_multiple_locations is invalid. Received: ", tag));
        }
        case  52: {
          if ("layout/fragment_my_messages_0".equals(tag)) {
            return new FragmentMyMessagesBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_my_messages is invalid. Received: ", tag));
        }
        case  53: {
          if ("layout/fragment_my_profile_0".equals(tag)) {
            return new FragmentMyProfileBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_my_profile is invalid. Received: ", tag));
        }
        // fragment_myactivity is bound with AppBarTabs. The binding type callers receive is set
        // only by this case.
        case  54: {
          if ("layout/fragment_myactivity_0".equals(tag)) {
            return new AppBarTabs(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_myactivity is invalid. Received: ", tag));
        }
        case  55: {
          if ("layout/fragment_new_search_0".equals(tag)) {
            return new FragmentNewSearchBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_new_search is invalid. Received: ", tag));
        }
        case  56: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new NotificationSettingsBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_notifications is invalid. Received: ", tag));
        }
        case  57: {
          if ("layout/fragment_personal_data_0".equals(tag)) {
            return new ProfileEditBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_personal_data is invalid. Received: ", tag));
        }
        case  58: {
          if ("layout/fragment_posting_detail_0".equals(tag)) {
            return new FragmentPostingDetailBinding2(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_posting_detail is invalid. Received: ", tag));
        }
        case  59: {
          if ("layout/fragment_questions_list_dialog_0".equals(tag)) {
            return new QuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_questions_list_dialog is invalid. Received: ", tag));
        }
        case  60: {
          if ("layout/fragment_questions_state_0".equals(tag)) {
            return new QuestionFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_questions_state is invalid. Received: ", tag));
        }
        case  61: {
          if ("layout/fragment_questions_state_success_0".equals(tag)) {
            return new FragmentQuestionsStateSuccessBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_questions_state_success is invalid. Received: ", tag));
        }
        case  62: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_register is invalid. Received: ", tag));
        }
        case  63: {
          if ("layout/fragment_rent_0".equals(tag)) {
            return new FragmentRentBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_rent is invalid. Received: ", tag));
        }
        case  64: {
          if ("layout/fragment_report_0".equals(tag)) {
            return new FragmentReportBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_report is invalid. Received: ", tag));
        }
        case  65: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBinding2(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_splash is invalid. Received: ", tag));
        }
        // fragment_suggested_locations builds a class named Search. As everywhere in this mapper,
        // only the exact tag string decides whether construction happens.
        case  66: {
          if ("layout/fragment_suggested_locations_0".equals(tag)) {
            return new Search(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_suggested_locations is invalid. Received: ", tag));
        }
        case  67: {
          if ("layout/fragment_temporary_0".equals(tag)) {
            return new FragmentTemporaryBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_temporary is invalid. Received: ", tag));
        }
        case  68: {
          if ("layout/fragment_traspaso_0".equals(tag)) {
            return new SearchFiltersBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_traspaso is invalid. Received: ", tag));
        }
        case  69: {
          if ("layout/fragment_vertical_gallery_0".equals(tag)) {
            return new PostingDetailBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_vertical_gallery is invalid. Received: ", tag));
        }
        case  70: {
          if ("layout/fragment_viewed_listing_0".equals(tag)) {
            return new FragmentViewedListingBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for fragment_viewed_listing is invalid. Received: ", tag));
        }
        case  71: {
          if ("layout/layout_empty_item_activity_0".equals(tag)) {
            return new NoResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for layout_empty_item_activity is invalid. Received: ", tag));
        }
        case  72: {
          if ("layout/list_item_alert_0".equals(tag)) {
            return new ListItemAlertBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_alert is invalid. Received: ", tag));
        }
        case  73: {
          if ("layout/list_item_chip_0".equals(tag)) {
            return new ListItemChipBinding2(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_chip is invalid. Received: ", tag));
        }
        case  74: {
          if ("layout/list_item_chip_simple_0".equals(tag)) {
            return new ListItemChipSimpleBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_chip_simple is invalid. Received: ", tag));
        }
        case  75: {
          if ("layout/list_item_general_0".equals(tag)) {
            return new ListItemGeneralBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_general is invalid. Received: ", tag));
        }
        case  76: {
          if ("layout/list_item_location_0".equals(tag)) {
            return new ListItemLocationBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_location is invalid. Received: ", tag));
        }
        case  77: {
          if ("layout/list_item_option_0".equals(tag)) {
            return new ListItemOptionBinding2(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_option is invalid. Received: ", tag));
        }
        // list_item_posting_address builds MapAddress, and the development variant at index 79
        // builds ListItemPostingAddressDevBinding. Each has its own tag and class, so the two list
        // items are never interchanged.
        case  78: {
          if ("layout/list_item_posting_address_0".equals(tag)) {
            return new MapAddress(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_posting_address is invalid. Received: ", tag));
        }
        case  79: {
          if ("layout/list_item_posting_address_dev_0".equals(tag)) {
            return new ListItemPostingAddressDevBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_posting_address_dev is invalid. Received: ", tag));
        }
        case  80: {
          if ("layout/list_item_posting_contact_form_0".equals(tag)) {
            return new LinearContainerBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_posting_contact_form is invalid. Received: ", tag));
        }
        case  81: {
          if ("layout/list_item_posting_data_0".equals(tag)) {
            return new ListItemPostingDataBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_posting_data is invalid. Received: ", tag));
        }
        case  82: {
          if ("layout/list_item_posting_data_development_0".equals(tag)) {
            return new ListItemPostingDataDevelopmentBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_posting_data_development is invalid. Received: ", tag));
        }
        case  83: {
          if ("layout/list_item_posting_descript_dev_0".equals(tag)) {
            return new DescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_posting_descript_dev is invalid. Received: ", tag));
        }
        case  84: {
          if ("layout/list_item_posting_description_0".equals(tag)) {
            return new PostingDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_posting_description is invalid. Received: ", tag));
        }
        case  85: {
          if ("layout/list_item_posting_development_cell_0".equals(tag)) {
            return new ListItemPostingDevelopmentCellBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_posting_development_cell is invalid. Received: ", tag));
        }
        case  86: {
          if ("layout/list_item_posting_features_0".equals(tag)) {
            return new ListItemPostingFeaturesBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_posting_features is invalid. Received: ", tag));
        }
        case  87: {
          if ("layout/list_item_posting_features_address_0".equals(tag)) {
            return new ListItemPostingFeaturesAddressBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_posting_features_address is invalid. Received: ", tag));
        }
        case  88: {
          if ("layout/list_item_posting_features_dev_0".equals(tag)) {
            return new ListItemPostingFeaturesDevBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_posting_features_dev is invalid. Received: ", tag));
        }
        case  89: {
          if ("layout/list_item_posting_prices_0".equals(tag)) {
            return new ListItemPostingPricesBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_posting_prices is invalid. Received: ", tag));
        }
        case  90: {
          if ("layout/list_item_posting_rooms_0".equals(tag)) {
            return new ListItemPostingRoomsBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_posting_rooms is invalid. Received: ", tag));
        }
        // list_item_posting_units_development builds UnitsFilterBinding. A list item that inflates
        // this layout must keep the root tag unchanged, or this case throws instead of binding.
        case  91: {
          if ("layout/list_item_posting_units_development_0".equals(tag)) {
            return new UnitsFilterBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_posting_units_development is invalid. Received: ", tag));
        }
        case  92: {
          if ("layout/list_item_radio_button_option_0".equals(tag)) {
            return new RadioButtonBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_radio_button_option is invalid. Received: ", tag));
        }
        case  93: {
          if ("layout/list_item_selection_option_0".equals(tag)) {
            return new ClickableTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_selection_option is invalid. Received: ", tag));
        }
        case  94: {
          if ("layout/list_item_suggested_0".equals(tag)) {
            return new NameLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for list_item_suggested is invalid. Received: ", tag));
        }
        case  95: {
          if ("layout/posting_detail_nav_bar_0".equals(tag)) {
            return new PostingDetailNavBarBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for posting_detail_nav_bar is invalid. Received: ", tag));
        }
        case  96: {
          if ("layout/posting_finished_image_0".equals(tag)) {
            return new PostingFinishedImageBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for posting_finished_image is invalid. Received: ", tag));
        }
        case  97: {
          if ("layout/welcome_onboarding_fragment_0".equals(tag)) {
            return new WelcomeOnboardingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for welcome_onboarding_fragment is invalid. Received: ", tag));
        }
        case  98: {
          if ("layout/welcome_onboarding_fragment_alt_0".equals(tag)) {
            return new WelcomeOnboardingFragmentAltBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for welcome_onboarding_fragment_alt is invalid. Received: ", tag));
        }
        case  99: {
          if ("layout/welcome_onboarding_page_five_fragment_0".equals(tag)) {
            return new WelcomeOnboardingPageFiveFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for welcome_onboarding_page_five_fragment is invalid. Received: ", tag));
        }
        // Last case of the second block. Indices 101–103 leave this switch unmatched and continue
        // to the third block.
        case  100: {
          if ("layout/welcome_onboarding_page_four_fragment_0".equals(tag)) {
            return new WelcomeOnboardingPageFourFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for welcome_onboarding_page_four_fragment is invalid. Received: ", tag));
        }
      }
    }
    // Third block, holding only the three onboarding layouts at indices 101–103. It reads and
    // null-checks the tag once more before comparing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Together the three switches cover 1..103 with no gaps or overlaps. A layout added to
      // layoutIds needs a case in the switch whose range contains its index, or it falls through
      // to null.
      switch(localizedLayoutId) {
        case  101: {
          if ("layout/welcome_onboarding_page_one_fragment_0".equals(tag)) {
            return new WelcomeOnboardingPageOneFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for welcome_onboarding_page_one_fragment is invalid. Received: ", tag));
        }
        case  102: {
          if ("layout/welcome_onboarding_page_three_fragment_0".equals(tag)) {
            return new WelcomeOnboardingPageThreeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for welcome_onboarding_page_three_fragment is invalid. Received: ", tag));
        }
        // welcome_onboarding_page_two_fragment has the highest index, 103, and builds
        // OnboardingRowBinding. Its index is out of order with the page one and page three
        // layouts, so the index, not the page number, decides which case runs.
        case  103: {
          if ("layout/welcome_onboarding_page_two_fragment_0".equals(tag)) {
            return new OnboardingRowBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.build("The tag for welcome_onboarding_page_two_fragment is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId, since every registered index has a
    // case that returns or throws. Returning null lets the caller ask other mappers for this
    // layout.
    return null;
  }
  
  /**
   * Lists the mappers this one relies on for layouts it does not know. The data-binding runtime
   * consults them along with this one when it resolves a layout.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below, so the list does not resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base-adapters mapper instance is created on every call, so the returned list is never
    // shared between callers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
  // No layout binds several root views; only the tag of the first view is checked.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any table lookup, so views[0] below is always a
    // valid element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-for-missing rule as the single-view overload. For
    // example, R.layout.fragment_rent gives 63, and an unregistered id gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout this block only validates that the first view carries a tag. It builds no
    // binding, so a non-null tag still leads to the return below.
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The other elements are not read, so their tags are neither
      // checked nor used.
      final Object tag = views[0].getTag();
      // A known layout whose first root view has no tag throws here, in the same way the
      // single-view overload rejects an untagged root.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether the layout is unknown, the array
    // is empty, or the first view's tag is present.
    return null;
  }
}
