/*
 * Defines one int id per style as public static final fields of a final class, for any code that
 * passes a style as an int. Most fields are constant variables set by hexadecimal literals, and
 * Java copies their values into each class that reads them at compile time, so a changed number
 * reaches those classes only when they are recompiled. Six fields are blank finals that the static
 * initialiser fills, four from R.style and two from literals; other classes read them at run time,
 * and reading one makes Java initialise this class first. The class holds no other state and
 * declares no methods.
 */
package com.renvalio.compare;

/**
 * Style resource identifiers of this package.
 */
public final class StyleResourceIds {
    /**
     * The first entry and the smallest literal in the table: 0x7f120000 is 0x7f000000 (2130706432)
     * plus 0x120000 (1179648), which gives 2131886080 in decimal. Every literal here begins 0x7f12
     * and so stays below Integer.MAX_VALUE (0x7fffffff). Each one is therefore a positive int, and
     * comparing two ids as ints gives the same order as comparing their hex digits. Because this
     * field has its value at the declaration, it is a constant variable, and a switch elsewhere
     * may use it as a case label.
     */
    public static final int AlertDialog_AppCompat = 0x7f120000;
    /**
     * Adjacent ids differ by one here: 0x7f120001 - 0x7f120000 = 1. Across the table only the low
     * 16 bits change, and the top half stays 0x7f12, the shared type byte that the static block's
     * comment names. Two fields holding the same number could not be told apart by any comparison.
     * Java also rejects two case labels with equal constant values in one switch, so such a switch
     * would stop compiling.
     */
    public static final int AlertDialog_AppCompat_Light = 0x7f120001;
    /**
     * Declaration order and number order part in places. AndroidThemeColorAccentYellow
     * (0x7f120002) happens to sit in step here, but later groups are declared in a different order
     * from their values. All names starting with a lower-case letter come after all names starting
     * with an upper-case one. A field's place in the source has no effect on its value, so a
     * lookup by number must not rely on position in the listing.
     */
    public static final int AndroidThemeColorAccentYellow = 0x7f120002;
    public static final int Animation_AppCompat_Dialog = 0x7f120003;
    public static final int Animation_AppCompat_DropDownUp = 0x7f120004;
    public static final int Animation_AppCompat_Tooltip = 0x7f120005;
    public static final int Animation_Design_BottomSheetDialog = 0x7f120006;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 0x7f120007;
    /**
     * Blank final: it gets no value at the declaration, so it is not a constant variable. It
     * cannot be a case label, an annotation element, or any other place where Java requires a
     * constant expression. Its number is read from R.style in the static block at run time. The
     * literal neighbours are 0x7f120007 and 0x7f120009, but nothing in this class ties this field
     * to 0x7f120008, the number between them. Code must read the field rather than assume that
     * value.
     */
    public static final int AppBottomSheetDialogTheme;
    public static final int AppModalStyle = 0x7f120009;
    public static final int AppNoAction = 0x7f12000a;
    /**
     * The literals step from AppNoAction's 0x7f12000a to 0x7f120011 here, a jump of 7. The six
     * numbers 0x7f12000b through 0x7f120010 belong to none of the fields around this point. Java
     * accepts any int value for a new field. What keeps ids apart is that each field's number
     * differs from every other field's.
     */
    public static final int Base_AlertDialog_AppCompat = 0x7f120011;
    public static final int Base_AlertDialog_AppCompat_Light = 0x7f120012;
    public static final int Base_Animation_AppCompat_Dialog = 0x7f120013;
    public static final int Base_Animation_AppCompat_DropDownUp = 0x7f120014;
    public static final int Base_Animation_AppCompat_Tooltip = 0x7f120015;
    public static final int Base_CardView = 0x7f120016;
    /**
     * Declared before Base_DialogWindowTitle_AppCompat, yet its value is one higher: 0x7f120018
     * against 0x7f120017. This is the first of several places where a later declaration holds a
     * smaller id. Code that scans this listing by value, or assumes ids ascend in source order,
     * would go wrong here.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f120018;
    public static final int Base_DialogWindowTitle_AppCompat = 0x7f120017;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f120019;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f12001a;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f12001b;
    /**
     * Base_TextAppearance_AppCompat through Base_TextAppearance_Widget_AppCompat_Toolbar_Title
     * form one unbroken run from 0x7f12001c to 0x7f12004f. The count is 0x4f - 0x1c + 1 = 0x34 =
     * 52 ids for 52 fields, each one above the field before it. Because the run has no free number
     * inside it, a new field cannot take a value between two of these without equalling an
     * existing id.
     */
    public static final int Base_TextAppearance_AppCompat = 0x7f12001c;
    public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f12001d;
    public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f12001e;
    public static final int Base_TextAppearance_AppCompat_Button = 0x7f12001f;
    public static final int Base_TextAppearance_AppCompat_Caption = 0x7f120020;
    public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f120021;
    public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f120022;
    public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f120023;
    public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f120024;
    public static final int Base_TextAppearance_AppCompat_Headline = 0x7f120025;
    public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f120026;
    public static final int Base_TextAppearance_AppCompat_Large = 0x7f120027;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f120028;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f120029;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f12002a;
    public static final int Base_TextAppearance_AppCompat_Medium = 0x7f12002b;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f12002c;
    public static final int Base_TextAppearance_AppCompat_Menu = 0x7f12002d;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f12002e;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f12002f;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f120030;
    public static final int Base_TextAppearance_AppCompat_Small = 0x7f120031;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f120032;
    public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f120033;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f120034;
    public static final int Base_TextAppearance_AppCompat_Title = 0x7f120035;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f120036;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 0x7f120037;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f120038;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f120039;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f12003a;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f12003b;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f12003c;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f12003d;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f12003e;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f12003f;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f120040;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f120041;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f120042;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f120043;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f120044;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f120045;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f120046;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f120047;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f120048;
    /**
     * The four Base_TextAppearance_MaterialComponents ids, 0x7f120049 through 0x7f12004c, sit
     * inside the same unbroken run as the AppCompat text appearances around them. By number there
     * is no boundary between the two name groups. Code that picks out a group by testing a value
     * range would have to list these bounds explicitly.
     */
    public static final int Base_TextAppearance_MaterialComponents_Badge = 0x7f120049;
    public static final int Base_TextAppearance_MaterialComponents_Button = 0x7f12004a;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x7f12004b;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x7f12004c;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f12004d;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f12004e;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f12004f;
    /**
     * The twelve Base_ThemeOverlay fields start at 0x7f120077, far above the 0x7f12004f just
     * before. By number they come after the Base_Theme_ run that begins twelve declarations
     * further down at 0x7f120050. Inside this group the values jump from 0x7f12007d to 0x7f120082,
     * so the four numbers 0x7e through 0x81 are held by none of these fields.
     */
    public static final int Base_ThemeOverlay_AppCompat = 0x7f120077;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f120078;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f120079;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f12007a;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7f12007b;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f12007c;
    public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f12007d;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x7f120082;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f120083;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f120084;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f120085;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f120086;
    /**
     * This resumes the count where Base_TextAppearance_Widget_AppCompat_Toolbar_Title stopped:
     * 0x7f12004f + 1 = 0x7f120050. The Base_Theme_ values end at 0x7f120076
     * (Base_Theme_MaterialComponents_Light_DialogWhenLarge), and the overlay group's first value,
     * 0x7f120077, is that plus one. By number the two groups join end to end, although the source
     * lists the overlay group first.
     */
    public static final int Base_Theme_AppCompat = 0x7f120050;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x7f120051;
    public static final int Base_Theme_AppCompat_Dialog = 0x7f120052;
    /**
     * DialogWhenLarge takes 0x7f120056, above the three Dialog_ entries declared after it (0x53,
     * 0x54, 0x55). By number those sit between Base_Theme_AppCompat_Dialog (0x52) and this field.
     * The Light, MaterialComponents and MaterialComponents Light dialog groups below repeat the
     * pattern: 0x5d over 0x5a–0x5c, 0x6c over 0x68–0x6b, and 0x76 over 0x72–0x75.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f120056;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f120053;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f120054;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f120055;
    public static final int Base_Theme_AppCompat_Light = 0x7f120057;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f120058;
    public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f120059;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f12005d;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f12005a;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f12005b;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f12005c;
    /**
     * The highest Base_Theme_AppCompat value is Light_DialogWhenLarge's 0x7f12005d, and this field
     * is 0x7f120064. The six numbers 0x5e through 0x63 fall between and belong to none of the
     * fields here. The Base_Theme_MaterialComponents values then climb to 0x7f120076 with no
     * further break.
     */
    public static final int Base_Theme_MaterialComponents = 0x7f120064;
    public static final int Base_Theme_MaterialComponents_Bridge = 0x7f120065;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 0x7f120066;
    public static final int Base_Theme_MaterialComponents_Dialog = 0x7f120067;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x7f12006c;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x7f120068;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x7f120069;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x7f12006a;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x7f12006b;
    public static final int Base_Theme_MaterialComponents_Light = 0x7f12006d;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x7f12006e;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7f12006f;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f120070;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x7f120071;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f120076;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7f120072;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f120073;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f120074;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f120075;
    /**
     * The Base_V14_ThemeOverlay values 0x97–0x9a are declared before the Base_V14_Theme values
     * 0x8d–0x95, the same swap of order seen for the non-versioned groups. 0x96 lies between the
     * two ranges. Looking further back, the step from
     * Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog's 0x86 up to 0x8d leaves six
     * numbers, 0x87 through 0x8c.
     */
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f120097;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x7f120098;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f120099;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f12009a;
    public static final int Base_V14_Theme_MaterialComponents = 0x7f12008d;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x7f12008e;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x7f12008f;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x7f120090;
    public static final int Base_V14_Theme_MaterialComponents_Light = 0x7f120091;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7f120092;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f120093;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x7f120094;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f120095;
    /**
     * Base_V21_ThemeOverlay_AppCompat_Dialog is 0xa3 and the BottomSheetDialog overlay is 0xa5, so
     * 0xa4 lies between them. The V21 Theme fields 0x9b–0xa2 start exactly one past the V14
     * overlay group's 0x9a, so from the V14 themes to this point only 0x96 and 0xa4 go unused.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f1200a3;
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f1200a5;
    public static final int Base_V21_Theme_AppCompat = 0x7f12009b;
    public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f12009c;
    public static final int Base_V21_Theme_AppCompat_Light = 0x7f12009d;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f12009e;
    public static final int Base_V21_Theme_MaterialComponents = 0x7f12009f;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x7f1200a0;
    public static final int Base_V21_Theme_MaterialComponents_Light = 0x7f1200a1;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x7f1200a2;
    /**
     * The V22 values 0xa6 and 0xa7 and the V23 values 0xa8 and 0xa9 run in step. After them the
     * V26 group starts at 0xae, leaving four numbers, 0xaa through 0xad. V26 ends at 0xb0, and V28
     * carries on at 0xb1 and 0xb2 with no gap.
     */
    public static final int Base_V22_Theme_AppCompat = 0x7f1200a6;
    public static final int Base_V22_Theme_AppCompat_Light = 0x7f1200a7;
    public static final int Base_V23_Theme_AppCompat = 0x7f1200a8;
    public static final int Base_V23_Theme_AppCompat_Light = 0x7f1200a9;
    public static final int Base_V26_Theme_AppCompat = 0x7f1200ae;
    public static final int Base_V26_Theme_AppCompat_Light = 0x7f1200af;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 0x7f1200b0;
    public static final int Base_V28_Theme_AppCompat = 0x7f1200b1;
    public static final int Base_V28_Theme_AppCompat_Light = 0x7f1200b2;
    /**
     * The V7 group is declared after V28 and also numbered after it. Its overlay, however, at
     * 0xb7, sits above the V7 Theme values 0xb3–0xb6 that follow it in the source. The V7 widgets
     * at 0xb8–0xba and Base_Widget_AppCompat_ActionBar at 0xbb then continue one by one, so the
     * numbering flows from the versioned bases into the widget styles with no break.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f1200b7;
    public static final int Base_V7_Theme_AppCompat = 0x7f1200b3;
    public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f1200b4;
    public static final int Base_V7_Theme_AppCompat_Light = 0x7f1200b5;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f1200b6;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f1200b8;
    public static final int Base_V7_Widget_AppCompat_EditText = 0x7f1200b9;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 0x7f1200ba;
    public static final int Base_Widget_AppCompat_ActionBar = 0x7f1200bb;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f1200bc;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f1200bd;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f1200be;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f1200bf;
    public static final int Base_Widget_AppCompat_ActionButton = 0x7f1200c0;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f1200c1;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f1200c2;
    public static final int Base_Widget_AppCompat_ActionMode = 0x7f1200c3;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f1200c4;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f1200c5;
    public static final int Base_Widget_AppCompat_Button = 0x7f1200c6;
    /**
     * ButtonBar (0xcc) and ButtonBar_AlertDialog (0xcd) are declared ahead of the five Button_
     * variants, whose values are 0xc7 through 0xcb. Sorted by number the sequence is Button 0xc6,
     * then the Button_ variants, then ButtonBar. The Widget_AppCompat group repeats this layout at
     * 0x366 through 0x36d.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 0x7f1200cc;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1200cd;
    public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f1200c7;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f1200c8;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1200c9;
    public static final int Base_Widget_AppCompat_Button_Colored = 0x7f1200ca;
    public static final int Base_Widget_AppCompat_Button_Small = 0x7f1200cb;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f1200ce;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f1200cf;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f1200d0;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f1200d1;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f1200d2;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f1200d3;
    public static final int Base_Widget_AppCompat_EditText = 0x7f1200d4;
    public static final int Base_Widget_AppCompat_ImageButton = 0x7f1200d5;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f1200d6;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f1200d7;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1200d8;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f1200d9;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1200da;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f1200db;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f1200dc;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1200dd;
    public static final int Base_Widget_AppCompat_ListMenuView = 0x7f1200de;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f1200df;
    public static final int Base_Widget_AppCompat_ListView = 0x7f1200e0;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f1200e1;
    public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f1200e2;
    public static final int Base_Widget_AppCompat_PopupMenu = 0x7f1200e3;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f1200e4;
    public static final int Base_Widget_AppCompat_PopupWindow = 0x7f1200e5;
    public static final int Base_Widget_AppCompat_ProgressBar = 0x7f1200e6;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f1200e7;
    public static final int Base_Widget_AppCompat_RatingBar = 0x7f1200e8;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f1200e9;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f1200ea;
    public static final int Base_Widget_AppCompat_SearchView = 0x7f1200eb;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f1200ec;
    public static final int Base_Widget_AppCompat_SeekBar = 0x7f1200ed;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f1200ee;
    public static final int Base_Widget_AppCompat_Spinner = 0x7f1200ef;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f1200f0;
    public static final int Base_Widget_AppCompat_TextView = 0x7f1200f1;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f1200f2;
    public static final int Base_Widget_AppCompat_Toolbar = 0x7f1200f3;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1200f4;
    /**
     * Base_Widget_Design_TabLayout is 0x7f1200f5, and the next literal, 0x7f120108, is 0x13 = 19
     * higher. The 18 numbers 0xf6 through 0x107 lie between, with no field near here holding one.
     * Within the MaterialComponents widgets after it, 0x10b lies between Chip (0x10a) and
     * MaterialCalendar_NavigationButton (0x10c).
     */
    public static final int Base_Widget_Design_TabLayout = 0x7f1200f5;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x7f120108;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 0x7f120109;
    public static final int Base_Widget_MaterialComponents_Chip = 0x7f12010a;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 0x7f12010c;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 0x7f12010d;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f12010e;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f12010f;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x7f120110;
    public static final int Base_Widget_MaterialComponents_Slider = 0x7f120111;
    public static final int Base_Widget_MaterialComponents_Snackbar = 0x7f120112;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x7f120113;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x7f120114;
    public static final int Base_Widget_MaterialComponents_TextView = 0x7f120115;
    /**
     * BestSellersFilterType takes 0x7f120116, one above Base_Widget_MaterialComponents_TextView's
     * 0x115. From here the CardView values 0x117–0x119 and Cardview_ChegCloDetailTitle at 0x11a
     * continue without a break.
     */
    public static final int BestSellersFilterType = 0x7f120116;
    /**
     * CardView and Cardview_ChegCloDetailTitle differ in the case of one letter, and Java
     * identifiers are case-sensitive. A reference has to match the exact spelling, and an edit
     * that changes the case of a letter produces a different field name.
     */
    public static final int CardView = 0x7f120117;
    public static final int CardView_Dark = 0x7f120118;
    public static final int CardView_Light = 0x7f120119;
    public static final int Cardview_ChegCloDetailTitle = 0x7f12011a;
    /**
     * Blank final, filled from R.style in the static block. The literals around it,
     * Cardview_ChegCloDetailTitle at 0x7f12011a and EmptyTheme at 0x7f120130, leave 21 numbers
     * between them (0x11b through 0x12f). Nothing in this class places DismissDialog among those.
     * Because it is not a constant variable, a switch that needs to match it must test it with if
     * statements instead of a case label.
     */
    public static final int DismissDialog;
    public static final int EmptyTheme = 0x7f120130;
    /**
     * The eight ExoMediaButton fields run from 0x131 to 0x138, one per field, continuing directly
     * from EmptyTheme's 0x130. The check is 0x138 - 0x131 + 1 = 8. ExoStyledControls then follows
     * from 0x139 to 0x151, 25 values for 25 fields, so the whole range from 0x130 to 0x151 is
     * taken.
     */
    public static final int ExoMediaButton = 0x7f120131;
    public static final int ExoMediaButton_FastForward = 0x7f120132;
    public static final int ExoMediaButton_Next = 0x7f120133;
    public static final int ExoMediaButton_Pause = 0x7f120134;
    public static final int ExoMediaButton_Play = 0x7f120135;
    public static final int ExoMediaButton_Previous = 0x7f120136;
    public static final int ExoMediaButton_Rewind = 0x7f120137;
    public static final int ExoMediaButton_VR = 0x7f120138;
    public static final int ExoStyledControls = 0x7f120139;
    public static final int ExoStyledControls_Button = 0x7f12013a;
    /**
     * ButtonText is declared before every Button_ entry, yet its value, 0x7f12014c, comes after
     * all of theirs: Button_Bottom uses 0x13b–0x145 and Button_Center uses 0x146–0x14b. It is one
     * above Button_Center_RewWithAmount, and TimeBar follows at 0x14d.
     */
    public static final int ExoStyledControls_ButtonText = 0x7f12014c;
    public static final int ExoStyledControls_Button_Bottom = 0x7f12013b;
    public static final int ExoStyledControls_Button_Bottom_AudioTrack = 0x7f12013c;
    public static final int ExoStyledControls_Button_Bottom_CC = 0x7f12013d;
    public static final int ExoStyledControls_Button_Bottom_FullScreen = 0x7f12013e;
    public static final int ExoStyledControls_Button_Bottom_OverflowHide = 0x7f12013f;
    public static final int ExoStyledControls_Button_Bottom_OverflowShow = 0x7f120140;
    public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed = 0x7f120141;
    public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 0x7f120142;
    public static final int ExoStyledControls_Button_Bottom_Settings = 0x7f120143;
    public static final int ExoStyledControls_Button_Bottom_Shuffle = 0x7f120144;
    public static final int ExoStyledControls_Button_Bottom_VR = 0x7f120145;
    public static final int ExoStyledControls_Button_Center = 0x7f120146;
    public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 0x7f120147;
    public static final int ExoStyledControls_Button_Center_Next = 0x7f120148;
    public static final int ExoStyledControls_Button_Center_PlayPause = 0x7f120149;
    public static final int ExoStyledControls_Button_Center_Previous = 0x7f12014a;
    public static final int ExoStyledControls_Button_Center_RewWithAmount = 0x7f12014b;
    public static final int ExoStyledControls_TimeBar = 0x7f12014d;
    public static final int ExoStyledControls_TimeText = 0x7f12014e;
    public static final int ExoStyledControls_TimeText_Duration = 0x7f12014f;
    public static final int ExoStyledControls_TimeText_Position = 0x7f120150;
    public static final int ExoStyledControls_TimeText_Separator = 0x7f120151;
    /**
     * From ExoStyledControls_TimeText_Separator at 0x7f120151 to 0x7f12015d here is a step of 12,
     * leaving eleven numbers between. The ten MaterialAlertDialog fields then run from 0x15d to
     * 0x166 in step (0x166 - 0x15d + 1 = 10).
     */
    public static final int MaterialAlertDialog_MaterialComponents = 0x7f12015d;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x7f12015e;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x7f12015f;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x7f120160;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f120161;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x7f120162;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f120163;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x7f120164;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f120165;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x7f120166;
    /**
     * Platform_AppCompat sits at 0x7f1201ab, which is 0x45 = 69 above the last MaterialAlertDialog
     * value, 0x166, so 68 numbers lie between. The fourteen Platform fields run 0x1ab through
     * 0x1b8 in step, and 0x1b8 - 0x1ab + 1 = 14.
     */
    public static final int Platform_AppCompat = 0x7f1201ab;
    public static final int Platform_AppCompat_Light = 0x7f1201ac;
    public static final int Platform_MaterialComponents = 0x7f1201ad;
    public static final int Platform_MaterialComponents_Dialog = 0x7f1201ae;
    public static final int Platform_MaterialComponents_Light = 0x7f1201af;
    public static final int Platform_MaterialComponents_Light_Dialog = 0x7f1201b0;
    public static final int Platform_ThemeOverlay_AppCompat = 0x7f1201b1;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f1201b2;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f1201b3;
    public static final int Platform_V21_AppCompat = 0x7f1201b4;
    public static final int Platform_V21_AppCompat_Light = 0x7f1201b5;
    public static final int Platform_V25_AppCompat = 0x7f1201b6;
    public static final int Platform_V25_AppCompat_Light = 0x7f1201b7;
    public static final int Platform_Widget_AppCompat_Spinner = 0x7f1201b8;
    /**
     * The RtlOverlay and RtlUnderlay fields take 0x1ba through 0x1ca: 17 values for 17 fields.
     * 0x1b9, between Platform_Widget_AppCompat_Spinner and this field, is not used by either
     * group.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f1201ba;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f1201bb;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f1201bc;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f1201bd;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f1201be;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7f1201bf;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7f1201c0;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f1201c1;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x7f1201c2;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f1201c3;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f1201c4;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f1201c5;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f1201c6;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f1201c7;
    /**
     * SearchView_MagIcon (0x7f1201c8) is declared after the Search_DropDown fields (0x1c3–0x1c7).
     * In other groups, by contrast, a longer name such as DialogWhenLarge comes before its Dialog_
     * siblings. No single name order describes the listing, so neither position nor name is a
     * guide to a field's value.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f1201c8;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f1201c9;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f1201ca;
    /**
     * The ShapeAppearanceOverlay fields, starting at 0x1e8, are declared before the
     * ShapeAppearance_MaterialComponents values 0x1e2–0x1e7. By number those six come first and
     * the overlays follow on by one. Before them, RtlUnderlay ends at 0x1ca, and 0x1e2 - 0x1ca =
     * 24, so 23 numbers lie between.
     */
    public static final int ShapeAppearanceOverlay = 0x7f1201e8;
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x7f1201e9;
    public static final int ShapeAppearanceOverlay_BottomRightCut = 0x7f1201ea;
    public static final int ShapeAppearanceOverlay_Cut = 0x7f1201eb;
    public static final int ShapeAppearanceOverlay_DifferentCornerSize = 0x7f1201ec;
    /**
     * lessRounded is 0x7f1201f3 while DifferentCornerSize is 0x7f1201ec, so the six numbers 0x1ed
     * through 0x1f2 fall between them. From here to TopRightDifferentCornerSize the values run in
     * step, 0x1f3 through 0x201: 15 fields and 15 values.
     */
    public static final int ShapeAppearanceOverlay_MaterialCardView_lessRounded = 0x7f1201f3;
    public static final int ShapeAppearanceOverlay_MaterialCardView_rounded = 0x7f1201f4;
    public static final int ShapeAppearanceOverlay_MaterialCardView_roundedBottomRightCorner = 0x7f1201f5;
    public static final int ShapeAppearanceOverlay_MaterialCardView_roundedTop = 0x7f1201f6;
    public static final int ShapeAppearanceOverlay_MaterialCardView_rounded_right = 0x7f1201f7;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x7f1201f8;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x7f1201f9;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x7f1201fa;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x7f1201fb;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f1201fc;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x7f1201fd;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x7f1201fe;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x7f1201ff;
    public static final int ShapeAppearanceOverlay_TopLeftCut = 0x7f120200;
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 0x7f120201;
    public static final int ShapeAppearance_MaterialComponents = 0x7f1201e2;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x7f1201e3;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x7f1201e4;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x7f1201e5;
    public static final int ShapeAppearance_MaterialComponents_Test = 0x7f1201e6;
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 0x7f1201e7;
    /**
     * TabHeadingText takes 0x202, one past ShapeAppearanceOverlay_TopRightDifferentCornerSize. By
     * number the five Test_ fields, 0x203 through 0x207, come next, even though they are declared
     * after the TestStyle and TestTheme fields, which hold 0x208 through 0x20d.
     */
    public static final int TabHeadingText = 0x7f120202;
    public static final int TestStyleWithLineHeight = 0x7f120208;
    public static final int TestStyleWithLineHeightAppearance = 0x7f120209;
    public static final int TestStyleWithThemeLineHeightAttribute = 0x7f12020a;
    public static final int TestStyleWithoutLineHeight = 0x7f12020b;
    public static final int TestThemeWithLineHeight = 0x7f12020c;
    public static final int TestThemeWithLineHeightDisabled = 0x7f12020d;
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f120203;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 0x7f120204;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 0x7f120205;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 0x7f120206;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f120207;
    /**
     * This equals TestThemeWithLineHeightDisabled's 0x20d plus one. The TextAppearance fields then
     * run without a break to TextAppearance_Design_Tab at 0x252: 0x252 - 0x20e + 1 = 0x45 = 69
     * values for 69 fields. No number in that span is free.
     */
    public static final int TextAppearance_AppCompat = 0x7f12020e;
    public static final int TextAppearance_AppCompat_Body1 = 0x7f12020f;
    public static final int TextAppearance_AppCompat_Body2 = 0x7f120210;
    public static final int TextAppearance_AppCompat_Button = 0x7f120211;
    public static final int TextAppearance_AppCompat_Caption = 0x7f120212;
    public static final int TextAppearance_AppCompat_Display1 = 0x7f120213;
    public static final int TextAppearance_AppCompat_Display2 = 0x7f120214;
    public static final int TextAppearance_AppCompat_Display3 = 0x7f120215;
    public static final int TextAppearance_AppCompat_Display4 = 0x7f120216;
    public static final int TextAppearance_AppCompat_Headline = 0x7f120217;
    public static final int TextAppearance_AppCompat_Inverse = 0x7f120218;
    public static final int TextAppearance_AppCompat_Large = 0x7f120219;
    public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f12021a;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f12021b;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f12021c;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f12021d;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f12021e;
    public static final int TextAppearance_AppCompat_Medium = 0x7f12021f;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f120220;
    public static final int TextAppearance_AppCompat_Menu = 0x7f120221;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f120222;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f120223;
    public static final int TextAppearance_AppCompat_Small = 0x7f120224;
    public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f120225;
    public static final int TextAppearance_AppCompat_Subhead = 0x7f120226;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f120227;
    public static final int TextAppearance_AppCompat_Title = 0x7f120228;
    public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f120229;
    public static final int TextAppearance_AppCompat_Tooltip = 0x7f12022a;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f12022b;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f12022c;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f12022d;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f12022e;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f12022f;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f120230;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f120231;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f120232;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f120233;
    public static final int TextAppearance_AppCompat_Widget_Button = 0x7f120234;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f120235;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f120236;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f120237;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f120238;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f120239;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f12023a;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f12023b;
    public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f12023c;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f12023d;
    /**
     * The ten TextAppearance_Compat_Notification fields take 0x23e through 0x247, and the eleven
     * TextAppearance_Design fields continue at 0x248 through 0x252. The Media variants sit
     * directly after their base names: Info at 0x23f with Info_Media at 0x240, and Title at 0x246
     * with Title_Media at 0x247.
     */
    public static final int TextAppearance_Compat_Notification = 0x7f12023e;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f12023f;
    public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f120240;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f120241;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f120242;
    public static final int TextAppearance_Compat_Notification_Media = 0x7f120243;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f120244;
    public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f120245;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f120246;
    public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f120247;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f120248;
    public static final int TextAppearance_Design_Counter = 0x7f120249;
    public static final int TextAppearance_Design_Counter_Overflow = 0x7f12024a;
    public static final int TextAppearance_Design_Error = 0x7f12024b;
    public static final int TextAppearance_Design_HelperText = 0x7f12024c;
    public static final int TextAppearance_Design_Hint = 0x7f12024d;
    public static final int TextAppearance_Design_Placeholder = 0x7f12024e;
    public static final int TextAppearance_Design_Prefix = 0x7f12024f;
    public static final int TextAppearance_Design_Snackbar_Message = 0x7f120250;
    public static final int TextAppearance_Design_Suffix = 0x7f120251;
    public static final int TextAppearance_Design_Tab = 0x7f120252;
    /**
     * TextAppearance_MaterialComponents_Badge is 0x274, and Design_Tab before it is 0x252. The
     * difference is 0x22 = 34, so 33 numbers lie between. The seventeen MaterialComponents text
     * appearances then run 0x274 through 0x284 in step.
     */
    public static final int TextAppearance_MaterialComponents_Badge = 0x7f120274;
    public static final int TextAppearance_MaterialComponents_Body1 = 0x7f120275;
    public static final int TextAppearance_MaterialComponents_Body2 = 0x7f120276;
    public static final int TextAppearance_MaterialComponents_Button = 0x7f120277;
    public static final int TextAppearance_MaterialComponents_Caption = 0x7f120278;
    public static final int TextAppearance_MaterialComponents_Chip = 0x7f120279;
    public static final int TextAppearance_MaterialComponents_Headline1 = 0x7f12027a;
    public static final int TextAppearance_MaterialComponents_Headline2 = 0x7f12027b;
    public static final int TextAppearance_MaterialComponents_Headline3 = 0x7f12027c;
    public static final int TextAppearance_MaterialComponents_Headline4 = 0x7f12027d;
    public static final int TextAppearance_MaterialComponents_Headline5 = 0x7f12027e;
    public static final int TextAppearance_MaterialComponents_Headline6 = 0x7f12027f;
    public static final int TextAppearance_MaterialComponents_Overline = 0x7f120280;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x7f120281;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x7f120282;
    public static final int TextAppearance_MaterialComponents_TimePicker_Title = 0x7f120283;
    public static final int TextAppearance_MaterialComponents_Tooltip = 0x7f120284;
    /**
     * ExpandedMenu_Item takes 0x288, three above TextAppearance_MaterialComponents_Tooltip's
     * 0x284, leaving 0x285 through 0x287 between. The Toolbar subtitle and title follow at 0x289
     * and 0x28a, and Theme_AppCompat continues at 0x28b.
     */
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f120288;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f120289;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f12028a;
    /**
     * ThemeOverlayColorAccentRed (0x356) and ThemeOverlayToobar (0x357) are declared before every
     * ThemeOverlay_ field, whose lowest value is 0x2f3. By number they come right after
     * ThemeOverlay_MaterialComponents_Toolbar_Surface's 0x355. In addition, the whole ThemeOverlay
     * block is declared before the Theme_ block, whose values start lower at 0x28b. A scan by
     * number from 0x28b to 0x357 therefore moves back and forth through the source.
     */
    public static final int ThemeOverlayColorAccentRed = 0x7f120356;
    public static final int ThemeOverlayToobar = 0x7f120357;
    public static final int ThemeOverlay_AppCompat = 0x7f1202f3;
    public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f1202f4;
    public static final int ThemeOverlay_AppCompat_Dark = 0x7f1202f5;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f1202f6;
    public static final int ThemeOverlay_AppCompat_DayNight = 0x7f1202f7;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x7f1202f8;
    public static final int ThemeOverlay_AppCompat_Dialog = 0x7f1202f9;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f1202fa;
    public static final int ThemeOverlay_AppCompat_Light = 0x7f1202fb;
    public static final int ThemeOverlay_Design_TextInputEditText = 0x7f1202fc;
    /**
     * ThemeOverlay_MaterialComponents is 0x32e, while ThemeOverlay_Design_TextInputEditText just
     * before it is 0x2fc. The step is 0x32 = 50, so 49 numbers lie between. The MaterialComponents
     * overlays then climb one at a time as far as TimePicker_Display at 0x351.
     */
    public static final int ThemeOverlay_MaterialComponents = 0x7f12032e;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x7f12032f;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x7f120330;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x7f120331;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x7f120332;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f120333;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f120334;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f120335;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f120336;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x7f120337;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x7f120338;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f120339;
    public static final int ThemeOverlay_MaterialComponents_Dark = 0x7f12033a;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x7f12033b;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x7f12033c;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 0x7f12033d;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f12033e;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f12033f;
    public static final int ThemeOverlay_MaterialComponents_Light = 0x7f120340;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f120341;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f120342;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x7f120343;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x7f120344;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x7f120345;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x7f120346;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x7f120347;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x7f120348;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x7f120349;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f12034a;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x7f12034b;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x7f12034c;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f12034d;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f12034e;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f12034f;
    public static final int ThemeOverlay_MaterialComponents_TimePicker = 0x7f120350;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 0x7f120351;
    /**
     * Toolbar_Primary is 0x354, so 0x352 and 0x353 lie between it and TimePicker_Display's 0x351.
     * Toolbar_Surface follows at 0x355, and the two ThemeOverlay names declared ahead of this
     * group, at 0x356 and 0x357, take up the count from there.
     */
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x7f120354;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x7f120355;
    /**
     * Theme_AppCompat takes 0x28b, one past TextAppearance_Widget_AppCompat_Toolbar_Title's 0x28a.
     * The Theme_AppCompat group then runs to Translucent at 0x2a1: 23 fields and 23 values. As
     * with the Base themes, DialogWhenLarge is declared before the Dialog_ entries that sit below
     * it in number.
     */
    public static final int Theme_AppCompat = 0x7f12028b;
    public static final int Theme_AppCompat_CompactMenu = 0x7f12028c;
    public static final int Theme_AppCompat_DayNight = 0x7f12028d;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f12028e;
    public static final int Theme_AppCompat_DayNight_Dialog = 0x7f12028f;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f120292;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f120290;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f120291;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f120293;
    public static final int Theme_AppCompat_Dialog = 0x7f120294;
    public static final int Theme_AppCompat_DialogWhenLarge = 0x7f120297;
    public static final int Theme_AppCompat_Dialog_Alert = 0x7f120295;
    public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f120296;
    public static final int Theme_AppCompat_Empty = 0x7f120298;
    public static final int Theme_AppCompat_Light = 0x7f120299;
    public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f12029a;
    public static final int Theme_AppCompat_Light_Dialog = 0x7f12029b;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f12029e;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f12029c;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f12029d;
    public static final int Theme_AppCompat_Light_NoActionBar = 0x7f12029f;
    public static final int Theme_AppCompat_NoActionBar = 0x7f1202a0;
    public static final int Theme_AppCompat_Translucent = 0x7f1202a1;
    /**
     * Theme_Design starts at 0x2a3, so 0x2a2 lies between it and Theme_AppCompat_Translucent. Its
     * six fields run 0x2a3 through 0x2a8.
     */
    public static final int Theme_Design = 0x7f1202a3;
    public static final int Theme_Design_BottomSheetDialog = 0x7f1202a4;
    public static final int Theme_Design_Light = 0x7f1202a5;
    public static final int Theme_Design_Light_BottomSheetDialog = 0x7f1202a6;
    public static final int Theme_Design_Light_NoActionBar = 0x7f1202a7;
    public static final int Theme_Design_NoActionBar = 0x7f1202a8;
    /**
     * Theme_MaterialComponents takes 0x2c1, which is 0x19 = 25 above Theme_Design_NoActionBar's
     * 0x2a8, so 24 numbers lie between. The group's 49 fields run 0x2c1 through 0x2f1 in step, and
     * 0x2f1 - 0x2c1 + 1 = 49.
     */
    public static final int Theme_MaterialComponents = 0x7f1202c1;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 0x7f1202c2;
    public static final int Theme_MaterialComponents_Bridge = 0x7f1202c3;
    public static final int Theme_MaterialComponents_CompactMenu = 0x7f1202c4;
    public static final int Theme_MaterialComponents_DayNight = 0x7f1202c5;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x7f1202c6;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 0x7f1202c7;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 0x7f1202c8;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x7f1202c9;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 0x7f1202ca;
    /**
     * DayNight_DialogWhenLarge is 0x2d2 and is declared before the Dialog_ entries, which use
     * 0x2cb through 0x2d1. In this group each name and its _Bridge twin hold adjacent numbers:
     * Dialog_Alert is 0x2cb and Dialog_Alert_Bridge is 0x2cc. Adding one of the pair without the
     * other would leave the pattern uneven, but Java does not enforce it.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x7f1202d2;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x7f1202cb;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x7f1202cc;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x7f1202cd;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x7f1202ce;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x7f1202cf;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x7f1202d0;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x7f1202d1;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 0x7f1202d3;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x7f1202d4;
    public static final int Theme_MaterialComponents_Dialog = 0x7f1202d5;
    public static final int Theme_MaterialComponents_DialogWhenLarge = 0x7f1202dd;
    public static final int Theme_MaterialComponents_Dialog_Alert = 0x7f1202d6;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x7f1202d7;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 0x7f1202d8;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 0x7f1202d9;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x7f1202da;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x7f1202db;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x7f1202dc;
    public static final int Theme_MaterialComponents_Light = 0x7f1202de;
    public static final int Theme_MaterialComponents_Light_BarSize = 0x7f1202df;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x7f1202e0;
    public static final int Theme_MaterialComponents_Light_Bridge = 0x7f1202e1;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x7f1202e2;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f1202e3;
    public static final int Theme_MaterialComponents_Light_Dialog = 0x7f1202e4;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f1202ec;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x7f1202e5;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x7f1202e6;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f1202e7;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f1202e8;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x7f1202e9;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f1202ea;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x7f1202eb;
    public static final int Theme_MaterialComponents_Light_LargeTouch = 0x7f1202ed;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 0x7f1202ee;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x7f1202ef;
    public static final int Theme_MaterialComponents_NoActionBar = 0x7f1202f0;
    /**
     * This field is the highest Theme_ value, 0x2f1. The ThemeOverlay_AppCompat group, declared
     * earlier, starts at 0x2f3, so 0x2f2 lies between the two blocks.
     */
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x7f1202f1;
    /**
     * Widget_AppCompat_ActionBar takes 0x35b, leaving 0x358 through 0x35a between it and
     * ThemeOverlayToobar's 0x357. The Widget_AppCompat group's 73 fields run 0x35b through 0x3a3
     * in step, and 0x3a3 - 0x35b + 1 = 0x49 = 73.
     */
    public static final int Widget_AppCompat_ActionBar = 0x7f12035b;
    public static final int Widget_AppCompat_ActionBar_Solid = 0x7f12035c;
    public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f12035d;
    public static final int Widget_AppCompat_ActionBar_TabText = 0x7f12035e;
    public static final int Widget_AppCompat_ActionBar_TabView = 0x7f12035f;
    public static final int Widget_AppCompat_ActionButton = 0x7f120360;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f120361;
    public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f120362;
    public static final int Widget_AppCompat_ActionMode = 0x7f120363;
    public static final int Widget_AppCompat_ActivityChooserView = 0x7f120364;
    public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f120365;
    public static final int Widget_AppCompat_Button = 0x7f120366;
    public static final int Widget_AppCompat_ButtonBar = 0x7f12036c;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f12036d;
    public static final int Widget_AppCompat_Button_Borderless = 0x7f120367;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f120368;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f120369;
    public static final int Widget_AppCompat_Button_Colored = 0x7f12036a;
    public static final int Widget_AppCompat_Button_Small = 0x7f12036b;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f12036e;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f12036f;
    public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f120370;
    public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f120371;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f120372;
    public static final int Widget_AppCompat_EditText = 0x7f120373;
    public static final int Widget_AppCompat_ImageButton = 0x7f120374;
    public static final int Widget_AppCompat_Light_ActionBar = 0x7f120375;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f120376;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f120377;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f120378;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f120379;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f12037a;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f12037b;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f12037c;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f12037d;
    public static final int Widget_AppCompat_Light_ActionButton = 0x7f12037e;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f12037f;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f120380;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f120381;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f120382;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f120383;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f120384;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f120385;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f120386;
    public static final int Widget_AppCompat_Light_PopupMenu = 0x7f120387;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f120388;
    public static final int Widget_AppCompat_Light_SearchView = 0x7f120389;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f12038a;
    public static final int Widget_AppCompat_ListMenuView = 0x7f12038b;
    public static final int Widget_AppCompat_ListPopupWindow = 0x7f12038c;
    public static final int Widget_AppCompat_ListView = 0x7f12038d;
    public static final int Widget_AppCompat_ListView_DropDown = 0x7f12038e;
    public static final int Widget_AppCompat_ListView_Menu = 0x7f12038f;
    public static final int Widget_AppCompat_PopupMenu = 0x7f120390;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f120391;
    public static final int Widget_AppCompat_PopupWindow = 0x7f120392;
    public static final int Widget_AppCompat_ProgressBar = 0x7f120393;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f120394;
    public static final int Widget_AppCompat_RatingBar = 0x7f120395;
    public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f120396;
    public static final int Widget_AppCompat_RatingBar_Small = 0x7f120397;
    public static final int Widget_AppCompat_SearchView = 0x7f120398;
    public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f120399;
    public static final int Widget_AppCompat_SeekBar = 0x7f12039a;
    public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f12039b;
    public static final int Widget_AppCompat_Spinner = 0x7f12039c;
    public static final int Widget_AppCompat_Spinner_DropDown = 0x7f12039d;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f12039e;
    public static final int Widget_AppCompat_Spinner_Underlined = 0x7f12039f;
    public static final int Widget_AppCompat_TextView = 0x7f1203a0;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f1203a1;
    public static final int Widget_AppCompat_Toolbar = 0x7f1203a2;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1203a3;
    /**
     * The two Widget_Compat fields, 0x3a4 and 0x3a5, follow
     * Widget_AppCompat_Toolbar_Button_Navigation's 0x3a3 directly. The eleven Widget_Design fields
     * then run 0x3a6 through 0x3b0.
     */
    public static final int Widget_Compat_NotificationActionContainer = 0x7f1203a4;
    public static final int Widget_Compat_NotificationActionText = 0x7f1203a5;
    public static final int Widget_Design_AppBarLayout = 0x7f1203a6;
    public static final int Widget_Design_BottomNavigationView = 0x7f1203a7;
    public static final int Widget_Design_BottomSheet_Modal = 0x7f1203a8;
    public static final int Widget_Design_CollapsingToolbar = 0x7f1203a9;
    public static final int Widget_Design_FloatingActionButton = 0x7f1203aa;
    public static final int Widget_Design_NavigationView = 0x7f1203ab;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f1203ac;
    public static final int Widget_Design_Snackbar = 0x7f1203ad;
    public static final int Widget_Design_TabLayout = 0x7f1203ae;
    public static final int Widget_Design_TextInputEditText = 0x7f1203af;
    public static final int Widget_Design_TextInputLayout = 0x7f1203b0;
    /**
     * Widget_MaterialComponents_ActionBar_Primary is 0x439, and Widget_Design_TextInputLayout
     * before it is 0x3b0. The step is 0x89 = 137, so 136 numbers lie between, the widest jump
     * between consecutive literals in this part of the table.
     */
    public static final int Widget_MaterialComponents_ActionBar_Primary = 0x7f120439;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 0x7f12043a;
    public static final int Widget_MaterialComponents_ActionBar_Solid = 0x7f12043b;
    public static final int Widget_MaterialComponents_ActionBar_Surface = 0x7f12043c;
    /**
     * AppBarLayout_Primary is 0x43e, so 0x43d lies between it and ActionBar_Surface's 0x43c. From
     * here the values climb without a break up to ChipGroup at 0x460.
     */
    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 0x7f12043e;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 0x7f12043f;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 0x7f120440;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f120441;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f120442;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f120443;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f120444;
    public static final int Widget_MaterialComponents_Badge = 0x7f120445;
    public static final int Widget_MaterialComponents_BottomAppBar = 0x7f120446;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x7f120447;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 0x7f120448;
    public static final int Widget_MaterialComponents_BottomNavigationView = 0x7f120449;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x7f12044a;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 0x7f12044b;
    public static final int Widget_MaterialComponents_BottomSheet = 0x7f12044c;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x7f12044d;
    public static final int Widget_MaterialComponents_Button = 0x7f12044e;
    public static final int Widget_MaterialComponents_Button_Icon = 0x7f12044f;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x7f120450;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x7f120451;
    public static final int Widget_MaterialComponents_Button_TextButton = 0x7f120452;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x7f120453;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x7f120454;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x7f120455;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x7f120456;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x7f120457;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x7f120458;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x7f120459;
    public static final int Widget_MaterialComponents_CardView = 0x7f12045a;
    public static final int Widget_MaterialComponents_CheckedTextView = 0x7f12045b;
    /**
     * ChipGroup (0x460) is declared ahead of the four Chip_ fields, whose values are 0x45c through
     * 0x45f. Three of those four are constant variables. Chip_Choice is a blank final instead,
     * even though the static block gives it a plain literal.
     */
    public static final int Widget_MaterialComponents_ChipGroup = 0x7f120460;
    public static final int Widget_MaterialComponents_Chip_Action = 0x7f12045c;
    /**
     * Blank final with a fixed number: the static block assigns 0x7f12045d, between Chip_Action's
     * 0x45c and Chip_Entry's 0x45e. Because the declaration has no initialiser, it is still not a
     * constant variable. Other classes read its value at run time instead of inlining it, and it
     * cannot serve as a case label, unlike its three Chip_ siblings.
     */
    public static final int Widget_MaterialComponents_Chip_Choice;
    public static final int Widget_MaterialComponents_Chip_Entry = 0x7f12045e;
    public static final int Widget_MaterialComponents_Chip_Filter = 0x7f12045f;
    public static final int Widget_MaterialComponents_CircularProgressIndicator = 0x7f120461;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 0x7f120462;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 0x7f120463;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 0x7f120464;
    public static final int Widget_MaterialComponents_CollapsingToolbar = 0x7f120465;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 0x7f120466;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 0x7f120467;
    public static final int Widget_MaterialComponents_CompoundButton_Switch = 0x7f120468;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x7f120469;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x7f12046a;
    public static final int Widget_MaterialComponents_FloatingActionButton = 0x7f12046b;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 0x7f12046c;
    public static final int Widget_MaterialComponents_LinearProgressIndicator = 0x7f12046d;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x7f12046e;
    public static final int Widget_MaterialComponents_MaterialCalendar = 0x7f12046f;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 0x7f120470;
    /**
     * DayTextView is 0x475 and is declared before Day_Invalid (0x471), Day_Selected (0x472) and
     * Day_Today (0x473). 0x474 lies between Day_Today and this field.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 0x7f120475;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 0x7f120471;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f120472;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 0x7f120473;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f120476;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 0x7f120477;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 0x7f120478;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 0x7f120479;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 0x7f12047a;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 0x7f12047b;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f12047c;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 0x7f12047d;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f12047e;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 0x7f12047f;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 0x7f120480;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 0x7f120481;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 0x7f120482;
    /**
     * YearNavigationButton is 0x485 and is declared before Year_Selected (0x483) and Year_Today
     * (0x484), which sit below it in number. NavigationRailView then starts at 0x487, so 0x486
     * lies between the calendar and navigation-rail groups.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 0x7f120485;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 0x7f120483;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 0x7f120484;
    public static final int Widget_MaterialComponents_NavigationRailView = 0x7f120487;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored = 0x7f120488;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 0x7f120489;
    public static final int Widget_MaterialComponents_NavigationRailView_Compact = 0x7f12048a;
    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 0x7f12048b;
    public static final int Widget_MaterialComponents_NavigationView = 0x7f12048c;
    public static final int Widget_MaterialComponents_PopupMenu = 0x7f12048d;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f12048e;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f12048f;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 0x7f120490;
    public static final int Widget_MaterialComponents_ProgressIndicator = 0x7f120491;
    public static final int Widget_MaterialComponents_ShapeableImageView = 0x7f120492;
    public static final int Widget_MaterialComponents_Slider = 0x7f120493;
    public static final int Widget_MaterialComponents_Snackbar = 0x7f120494;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x7f120495;
    public static final int Widget_MaterialComponents_Snackbar_TextView = 0x7f120496;
    public static final int Widget_MaterialComponents_TabLayout = 0x7f120497;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 0x7f120498;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 0x7f120499;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x7f12049a;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f12049b;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f12049c;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f12049d;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x7f12049e;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x7f12049f;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f1204a0;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f1204a1;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x7f1204a2;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x7f1204a3;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f1204a4;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f1204a5;
    public static final int Widget_MaterialComponents_TextView = 0x7f1204a6;
    public static final int Widget_MaterialComponents_TimePicker = 0x7f1204a7;
    public static final int Widget_MaterialComponents_TimePicker_Button = 0x7f1204a8;
    public static final int Widget_MaterialComponents_TimePicker_Clock = 0x7f1204a9;
    public static final int Widget_MaterialComponents_TimePicker_Display = 0x7f1204aa;
    /**
     * Display_TextInputEditText is 0x4ad, three above TimePicker_Display's 0x4aa, so 0x4ab and
     * 0x4ac lie between. ImageButton follows at 0x4af, leaving 0x4ae unused. From
     * ImageButton_ShapeAppearance at 0x4b0, the values run in step to the end of the Widget_
     * fields at 0x4b6.
     */
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 0x7f1204ad;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton = 0x7f1204af;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 0x7f1204b0;
    public static final int Widget_MaterialComponents_Toolbar = 0x7f1204b1;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 0x7f1204b2;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 0x7f1204b3;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 0x7f1204b4;
    public static final int Widget_MaterialComponents_Tooltip = 0x7f1204b5;
    public static final int Widget_Support_CoordinatorLayout = 0x7f1204b6;
    /**
     * badgeStyle takes 0x4b7, one past Widget_Support_CoordinatorLayout's 0x4b6. From here to the
     * end of the class every field name starts with a lower-case letter, and the numbering carries
     * on from the upper-case part without a break.
     */
    public static final int badgeStyle = 0x7f1204b7;
    public static final int bestSellerAllText = 0x7f1204b8;
    public static final int bestSellerBodyText = 0x7f1204b9;
    public static final int bestSellerSubCategoryBodyText = 0x7f1204ba;
    public static final int bestSellerSubHeadingText = 0x7f1204bb;
    public static final int body_text = 0x7f1204bc;
    public static final int brandCardDetailsDescStyle = 0x7f1204bd;
    public static final int brandCardDetailsTitleStyle = 0x7f1204be;
    public static final int button_text_large = 0x7f1204bf;
    public static final int button_text_small = 0x7f1204c0;
    public static final int buyNowGiftCardRoundedImage = 0x7f1204c1;
    public static final int buyNowGiftCardViewDetailsStyle = 0x7f1204c2;
    public static final int buyNowOfferStyle = 0x7f1204c3;
    public static final int buyNowProcessingFeeStyle = 0x7f1204c4;
    public static final int buyNowSubHeadingText = 0x7f1204c5;
    public static final int categoryFilterSubHeadingText = 0x7f1204c6;
    public static final int categoryGiftCardTitleStyle = 0x7f1204c7;
    public static final int categoryListBodyText = 0x7f1204c8;
    public static final int categoryListSubHeadingText = 0x7f1204c9;
    public static final int categoryViewAllText = 0x7f1204ca;
    /**
     * chegAlertNegButtonStyle is 0x4d5, while categoryViewAllText before it is 0x4ca. The ten
     * numbers 0x4cb through 0x4d4 lie between. The cheg fields, including cheg_shape_corner_large,
     * then run 0x4d5 through 0x4e7 in step.
     */
    public static final int chegAlertNegButtonStyle = 0x7f1204d5;
    public static final int chegAlertPosButtonStyle = 0x7f1204d6;
    public static final int chegBottomCurvedCard = 0x7f1204d7;
    public static final int chegBottomLeftBottomRightRounded = 0x7f1204d8;
    public static final int chegBottomLeftTopRightRounded = 0x7f1204d9;
    public static final int chegCloDetailSubStyle = 0x7f1204da;
    public static final int chegCloDetailTitleStyle = 0x7f1204db;
    public static final int chegDropDownBoxStyle = 0x7f1204dc;
    public static final int chegFullRoundedImageShape = 0x7f1204dd;
    public static final int chegFullRoundedImageShapeWithStroke = 0x7f1204de;
    public static final int chegRightHalfRoundedImageShape = 0x7f1204df;
    public static final int chegRightTopLeftBottomCurved = 0x7f1204e0;
    public static final int chegRoundedCornersImage = 0x7f1204e1;
    public static final int chegRoundedCornersTrendingImage = 0x7f1204e2;
    public static final int chegTextBoxStyle = 0x7f1204e3;
    public static final int chegToolbarTextSTyle = 0x7f1204e4;
    public static final int chegTopCurvedCard = 0x7f1204e5;
    public static final int chegTopRightbottomLeftCurvedCard = 0x7f1204e6;
    public static final int cheg_shape_corner_large = 0x7f1204e7;
    public static final int clearAllStyle = 0x7f1204e8;
    public static final int cloBodyText = 0x7f1204e9;
    public static final int cloExpiryText = 0x7f1204ea;
    public static final int cloHeadingText = 0x7f1204eb;
    public static final int cloProgress = 0x7f1204ec;
    public static final int cloSubHeadingText = 0x7f1204ed;
    public static final int clo_home_offer_expiry_title = 0x7f1204ee;
    public static final int clo_home_offer_title = 0x7f1204ef;
    public static final int couponButtonStyle = 0x7f1204f0;
    public static final int couponOffersCheckoutTitle = 0x7f1204f1;
    public static final int couponOffersContent = 0x7f1204f2;
    public static final int couponOffersCopy = 0x7f1204f3;
    public static final int couponOffersTermsConditionsTitle = 0x7f1204f4;
    public static final int couponOffersTitle = 0x7f1204f5;
    public static final int createAccountText = 0x7f1204f6;
    public static final int customRoundedImageView = 0x7f1204f7;
    /**
     * disclaimer_button_style is 0x4f9, so 0x4f8 lies between it and customRoundedImageView's
     * 0x4f7. The three disclaimer fields end at 0x4fb, and feedbackFilterBodyText resumes at
     * 0x4fe, leaving 0x4fc and 0x4fd between.
     */
    public static final int disclaimer_button_style = 0x7f1204f9;
    public static final int disclaimer_text = 0x7f1204fa;
    public static final int disclaimer_title = 0x7f1204fb;
    public static final int feedbackFilterBodyText = 0x7f1204fe;
    public static final int feedbackFilterSubHeadingText = 0x7f1204ff;
    public static final int filter_button_style = 0x7f120500;
    public static final int filter_title_style = 0x7f120501;
    public static final int gcBuyDiscountStyle = 0x7f120502;
    public static final int gcBuyNowHeading = 0x7f120503;
    public static final int gcBuyNowPrice = 0x7f120504;
    public static final int gcBuyNowSuHeading = 0x7f120505;
    public static final int gcBuyNowemailInst = 0x7f120506;
    /**
     * giftCardPreviewAmount (0x507) and giftcardAmountError (0x508) differ in the case of one
     * letter, and Java treats them as separate identifiers. References must keep the exact
     * spelling, or they name a different field or fail to compile.
     */
    public static final int giftCardPreviewAmount = 0x7f120507;
    public static final int giftcardAmountError = 0x7f120508;
    public static final int giftcardPreviewFrom = 0x7f120509;
    public static final int giftcardPreviewNextButtonText = 0x7f12050a;
    public static final int giftcardPreviewRecipient = 0x7f12050b;
    public static final int giftcardPreviewWish = 0x7f12050c;
    /**
     * heading_text is 0x50e, so 0x50d lies between it and giftcardPreviewWish's 0x50c. The home,
     * offer and page fields that follow run in step up to pageNoResultTextStyle at 0x537.
     */
    public static final int heading_text = 0x7f12050e;
    public static final int homeBestDealBodyText = 0x7f12050f;
    public static final int homeBestDealText = 0x7f120510;
    public static final int homeCardButton = 0x7f120511;
    public static final int homeCardSubTitle = 0x7f120512;
    public static final int homeCardTitle = 0x7f120513;
    public static final int homeCashbackStoreName = 0x7f120514;
    public static final int homeCategoryItemText = 0x7f120515;
    public static final int homeDealSubTitleText = 0x7f120516;
    public static final int homeDealTitleText = 0x7f120517;
    public static final int homeGiftCardOfferStyle = 0x7f120518;
    public static final int homeHeadingSubText = 0x7f120519;
    public static final int homeHeadingText = 0x7f12051a;
    public static final int homeRewardStyle = 0x7f12051b;
    public static final int homeStoreNameText = 0x7f12051c;
    public static final int homeStoreRewardStyle = 0x7f12051d;
    public static final int homeTopOfferTitleStyle = 0x7f12051e;
    public static final int homeTrendingSubTitleStyle = 0x7f12051f;
    public static final int homeTrendingTitleStyle = 0x7f120520;
    public static final int howToUseStyle = 0x7f120521;
    public static final int more_info_close_button = 0x7f120522;
    public static final int more_info_description_text = 0x7f120523;
    public static final int more_info_text = 0x7f120524;
    public static final int offerDetailBodyButtonHeadingText = 0x7f120525;
    public static final int offerDetailBodyText = 0x7f120526;
    public static final int offerDetailHeaderHeadingText = 0x7f120527;
    public static final int offerDetailSubHeadingText = 0x7f120528;
    public static final int offerDialogTitle = 0x7f120529;
    public static final int offerListBodyText = 0x7f12052a;
    public static final int offerListCodeHeadingText = 0x7f12052b;
    public static final int offerListCodeSubHeadingText = 0x7f12052c;
    public static final int offerListCouponCode = 0x7f12052d;
    public static final int offerListFilterBodyText = 0x7f12052e;
    public static final int offerListFilterHeadingText = 0x7f12052f;
    public static final int offerListSubHeadingText = 0x7f120530;
    public static final int offerSiteNameStyle = 0x7f120531;
    public static final int offerdetailCopyCode = 0x7f120532;
    public static final int offerdetailCouponCode = 0x7f120533;
    public static final int otherPaymentMethodsStyle = 0x7f120534;
    public static final int otherPaymentTitleStyle = 0x7f120535;
    public static final int pageErrorTextStyle = 0x7f120536;
    public static final int pageNoResultTextStyle = 0x7f120537;
    /**
     * previewPaymentOptionTitleStyle is 0x53e, six numbers past pageNoResultTextStyle's 0x537
     * (0x538 through 0x53d lie between). From here the values climb one per field up to skipText
     * at 0x562.
     */
    public static final int previewPaymentOptionTitleStyle = 0x7f12053e;
    public static final int previewRewardBalanceCheckboxStyle = 0x7f12053f;
    public static final int previewRewardBalanceStyle = 0x7f120540;
    public static final int previewRewardBalanceTitleStyle = 0x7f120541;
    public static final int profileFilterBodyText = 0x7f120542;
    public static final int profileHeadingText = 0x7f120543;
    public static final int profileLoginTextStyle = 0x7f120544;
    public static final int recentSearchBodyText = 0x7f120545;
    public static final int rewardInfoDescription = 0x7f120546;
    public static final int rewardInfoTitle = 0x7f120547;
    public static final int rewardsTabHeadingText = 0x7f120548;
    public static final int scRoundedShape = 0x7f120549;
    public static final int scratchCardBottomSheetCopy = 0x7f12054a;
    public static final int scratchCardBottomSheetDescription = 0x7f12054b;
    public static final int scratchCardCode = 0x7f12054c;
    public static final int scratchCardDescription = 0x7f12054d;
    public static final int scratchCardHeading = 0x7f12054e;
    public static final int searchBarTextApprearence = 0x7f12054f;
    public static final int searchHeading = 0x7f120550;
    public static final int searchHomeSubHeading = 0x7f120551;
    public static final int searchListHeadingText = 0x7f120552;
    public static final int searchListPredictionText = 0x7f120553;
    public static final int searchListSubHeadingText = 0x7f120554;
    public static final int searchOfferStyle = 0x7f120555;
    public static final int searchProductButtonText = 0x7f120556;
    public static final int searchProductHeadingText = 0x7f120557;
    public static final int searchProductSubHeadingText = 0x7f120558;
    public static final int searchStoreListItemBodyText = 0x7f120559;
    public static final int searchSubHeading = 0x7f12055a;
    public static final int seeAllTextStyle = 0x7f12055b;
    public static final int see_all = 0x7f12055c;
    public static final int shape_clo_activate_header = 0x7f12055d;
    public static final int shape_top_curved_backdrop = 0x7f12055e;
    public static final int signup_edittext = 0x7f12055f;
    public static final int similarProductBodyText = 0x7f120560;
    public static final int similarProductSubHeadingText = 0x7f120561;
    public static final int skipText = 0x7f120562;
    /**
     * storeGiftCardOfferStyle is 0x564, so 0x563 lies between it and skipText's 0x562. From here
     * the store and style fields run in step up to tabTextAppearance at 0x5cc.
     */
    public static final int storeGiftCardOfferStyle = 0x7f120564;
    public static final int storeGiftCardTitleStyle = 0x7f120565;
    public static final int storeListFilterBodyText = 0x7f120566;
    public static final int storeListFilterHeadingText = 0x7f120567;
    public static final int storeListItemBodyText = 0x7f120568;
    public static final int storeListItemSubHeadingText = 0x7f120569;
    public static final int storeListSortBodyText = 0x7f12056a;
    public static final int storeListSortHeadingText = 0x7f12056b;
    public static final int storeOffersBodyText = 0x7f12056c;
    public static final int store_text = 0x7f12056d;
    public static final int styleAmazonForm = 0x7f12056e;
    public static final int styleAmazonFormText = 0x7f12056f;
    public static final int styleCctDeal = 0x7f120570;
    public static final int styleChegCloGetOfferButton = 0x7f120571;
    public static final int styleChegHomeRewardPoint = 0x7f120572;
    public static final int styleChegHomeRewardText = 0x7f120573;
    public static final int styleChegInfoActivatedText = 0x7f120574;
    public static final int styleChegRoundedPrimaryColored = 0x7f120575;
    public static final int styleChegRoundedPrimaryColoredGcTicketLeft = 0x7f120576;
    public static final int styleChegRoundedPrimaryColoredGcTicketLeftSmall = 0x7f120577;
    public static final int styleChegRoundedPrimaryColoredGcTicketRight = 0x7f120578;
    public static final int styleChegRoundedPrimaryColoredGcTicketRightSmall = 0x7f120579;
    public static final int styleChegSelectGc = 0x7f12057a;
    public static final int styleChegSelectGcSub = 0x7f12057b;
    public static final int styleCloAllCouponsDesc = 0x7f12057c;
    public static final int styleCloAllCouponsTitle = 0x7f12057d;
    public static final int styleCloOfferTitle = 0x7f12057e;
    public static final int styleCompareButton = 0x7f12057f;
    public static final int styleConfirmRedeemPageDesc = 0x7f120580;
    public static final int styleConfirmRedeemPageHeading = 0x7f120581;
    public static final int styleContactUsButton = 0x7f120582;
    public static final int styleContactUsEdittext = 0x7f120583;
    public static final int styleCopyCoupon = 0x7f120584;
    public static final int styleCopyCouponTitle = 0x7f120585;
    public static final int styleCouponButton = 0x7f120586;
    public static final int styleCouponClaimOfferBg = 0x7f120587;
    public static final int styleCouponDescription = 0x7f120588;
    public static final int styleCouponTitle = 0x7f120589;
    public static final int styleCouponTnC = 0x7f12058a;
    public static final int styleFeedbackButton = 0x7f12058b;
    public static final int styleGcOrderAmount = 0x7f12058c;
    public static final int styleGcOrderTitle = 0x7f12058d;
    public static final int styleGetStarted = 0x7f12058e;
    public static final int styleGiftCardAmountPayable = 0x7f12058f;
    public static final int styleGiftCardBuyNowButton = 0x7f120590;
    public static final int styleGiftCardDetail = 0x7f120591;
    public static final int styleGiftCardHistoryContentText = 0x7f120592;
    public static final int styleGiftCardHistoryExpiryText = 0x7f120593;
    public static final int styleGiftCardHistoryPriceText = 0x7f120594;
    public static final int styleGiftCardHistoryTitleText = 0x7f120595;
    public static final int styleGiftCardRecipientMinMax = 0x7f120596;
    public static final int styleGiftCardRecipientTitle = 0x7f120597;
    public static final int styleGiftCardReward = 0x7f120598;
    public static final int styleGiftCardSendAsGiftButton = 0x7f120599;
    public static final int styleGiftCardStriked = 0x7f12059a;
    public static final int styleGiftCardSuccessCopy = 0x7f12059b;
    public static final int styleGiftDetailHeadingText = 0x7f12059c;
    public static final int styleHomePagePopularSearch = 0x7f12059d;
    public static final int styleHomeUserName = 0x7f12059e;
    public static final int styleIbButtonText = 0x7f12059f;
    public static final int styleLoginForgotPassword = 0x7f1205a0;
    public static final int styleProfileLogout = 0x7f1205a1;
    public static final int styleProfileName = 0x7f1205a2;
    public static final int styleProfilePhoneText = 0x7f1205a3;
    public static final int styleRedeemAmount = 0x7f1205a4;
    public static final int styleRedeemAmountDesc = 0x7f1205a5;
    public static final int styleRedeemAmountText = 0x7f1205a6;
    public static final int styleRedeemBottomSheetButton = 0x7f1205a7;
    public static final int styleRedeemButton = 0x7f1205a8;
    public static final int styleRedeemRewardsPageDesc = 0x7f1205a9;
    public static final int styleRedeemRewardsPageHeading = 0x7f1205aa;
    public static final int styleRedeemTextBox = 0x7f1205ab;
    public static final int styleRedeemTitle = 0x7f1205ac;
    public static final int styleResendOtp = 0x7f1205ad;
    public static final int styleRewardAmount = 0x7f1205ae;
    public static final int styleRewardDateTime = 0x7f1205af;
    public static final int styleRewardDescription = 0x7f1205b0;
    public static final int styleRewardGreetings = 0x7f1205b1;
    public static final int styleRewardHeadings = 0x7f1205b2;
    public static final int styleRewardRupeesSymbol = 0x7f1205b3;
    public static final int styleRewardTitle = 0x7f1205b4;
    public static final int styleRewardTitleInfo = 0x7f1205b5;
    public static final int styleRewardsPageAmount = 0x7f1205b6;
    public static final int styleRewardsPageHeading = 0x7f1205b7;
    public static final int styleSearchTitleText = 0x7f1205b8;
    public static final int styleShoppingTripsContentText = 0x7f1205b9;
    public static final int styleShoppingTripsTitleText = 0x7f1205ba;
    public static final int styleSignUpButton = 0x7f1205bb;
    public static final int styleSignUpMobileNumber = 0x7f1205bc;
    public static final int styleSignUpTerms = 0x7f1205bd;
    public static final int styleSignUpTitle = 0x7f1205be;
    public static final int styleTcButton = 0x7f1205bf;
    public static final int styleTermsOfUseDescription = 0x7f1205c0;
    public static final int styleTransationAmount = 0x7f1205c1;
    public static final int styleTransationDate = 0x7f1205c2;
    public static final int styleTransationInfoBottomSheetItem = 0x7f1205c3;
    public static final int styleTransationItem = 0x7f1205c4;
    public static final int styleWallet = 0x7f1205c5;
    public static final int sub_heading_text = 0x7f1205c6;
    public static final int sytleGiftCardDetailBottomsheetText = 0x7f1205c7;
    public static final int sytleGiftCardDetailBottomsheetTextBold = 0x7f1205c8;
    public static final int tabBuyNowGcTextAppearance = 0x7f1205c9;
    public static final int tabCategoryTextAppearance = 0x7f1205ca;
    public static final int tabRewardTextAppearance = 0x7f1205cb;
    public static final int tabTextAppearance = 0x7f1205cc;
    /**
     * Blank final filled from R.style. The literal fields on either side are tabTextAppearance at
     * 0x5cc and tcDialogWithPaddingTop at 0x5d0. Of the three numbers between them, only 0x5cf is
     * fixed in this class, through tcDialogWithPadding in the static block. Nothing ties tcDialog
     * or tcDialogWhite to 0x5cd or 0x5ce.
     */
    public static final int tcDialog;
    /**
     * Blank final filled from R.style. Like tcDialog, it has no value until this class is
     * initialised, and Java refuses it anywhere a constant expression is needed.
     */
    public static final int tcDialogWhite;
    /**
     * Blank final set in the static block to a literal directly below tcDialogWithPaddingTop's
     * value. Even so, it is read at run time like the R.style fields, not inlined into callers.
     */
    public static final int tcDialogWithPadding;
    /**
     * 0x7f1205d0 is 2131886080 + 0x5d0 (1488) = 2131887568. This field is a constant variable,
     * while tcDialogWithPadding, one below it, is not. The two therefore differ in case labels and
     * in compile-time inlining, although both numbers are fixed in this class.
     */
    public static final int tcDialogWithPaddingTop = 0x7f1205d0;
    public static final int tertiary_button_text_large = 0x7f1205d1;
    public static final int tertiary_button_text_small = 0x7f1205d2;
    public static final int toolbarTitleTextAppearance = 0x7f1205d3;
    public static final int toolbarTitleTextStyle = 0x7f1205d4;
    public static final int trendingHomeStoreOfferTile = 0x7f1205d5;
    public static final int tutorialSubTitleStyle = 0x7f1205d6;
    public static final int tutorialTitleStyle = 0x7f1205d7;
    /**
     * webViewSiteNameStyle is 0x5e3, while tutorialTitleStyle before it is 0x5d7. The step is 12,
     * so 0x5d8 through 0x5e2 lie between. This name and webviewProgress differ in the case of a
     * letter, so each must be spelled exactly.
     */
    public static final int webViewSiteNameStyle = 0x7f1205e3;
    /**
     * The largest literal in the table: 0x7f1205e4 = 2131886080 + 0x5e4 (1508) = 2131887588. Every
     * literal, from this one down to 0x7f120000, fits in a positive int.
     */
    public static final int webviewProgress = 0x7f1205e4;

    static {
        // Java runs this block once, when the class is initialised. Code that read these six
        // fields during this class's own static initialisation, before this block, would see 0.
        // Java requires each of the six to be assigned exactly once. Dropping a line here without
        // giving the field a value at its declaration fails to compile, and so does a second
        // assignment. The lines can be in any order, because none reads another field.
        // The styles code uses take the ids the resource build gives them: this table's numbers
        // share their type byte with the strings of StringResourceIds, so they cannot be pinned.
        AppBottomSheetDialogTheme = R.style.AppBottomSheetDialogTheme;
        // Because this assignment runs when this class is initialised, classes that read
        // DismissDialog pick up whatever this class stored. Recompiling this class alone therefore
        // changes what they see, unlike the literal fields, whose values are copied into each
        // reader.
        DismissDialog = R.style.DismissDialog;
        // This is a literal, but the assignment sits here and not at the declaration, so Java does
        // not treat the field as a constant. 0x7f12045d is Chip_Action's 0x45c plus one and
        // Chip_Entry's 0x45e minus one; in decimal it is 2131886080 + 1117 = 2131887197.
        Widget_MaterialComponents_Chip_Choice = 0x7f12045d;
        // tcDialogWithPadding's value sits directly below tcDialogWithPaddingTop's 0x7f1205d0.
        tcDialog = R.style.tcDialog;
        // If reading R.style throws during this block, this class's initialisation fails. Later
        // uses that need the class initialised then throw NoClassDefFoundError. Reads of the
        // literal fields from other classes are unaffected, since those values were inlined at
        // compile time.
        tcDialogWhite = R.style.tcDialogWhite;
        // 0x7f1205cf is 2131886080 + 1487 = 2131887567. It is the only one of the three numbers
        // between tabTextAppearance's 0x5cc and 0x5d0 that this class fixes.
        tcDialogWithPadding = 0x7f1205cf;
    }
}
