/*
 * Gives each view id name a mutable public static int in the 0x7f0a range. The fields are listed
 * in character-code order and their values rise in that same order. Because none is final, code
 * that branches on an id has to use if/else with == rather than switch case labels. The private
 * constructor blocks instances.
 */
package com.dalsaza.nvjisuliulanqi;

public final class R$id {
  /**
   * actionBlock, actionIcon and actionLabel are 0x7f0a0032, 0x7f0a0035 and 0x7f0a0036. The step of
   * three and then one shows the low parts are not a counter over these names.
   */
  public static int actionBlock=0x7f0a0032;

  public static int actionIcon=0x7f0a0035;

  public static int actionLabel=0x7f0a0036;

  public static int adContainer=0x7f0a004b;

  public static int addrTopBar=0x7f0a004e;

  public static int audioCover=0x7f0a005d;

  public static int audioLayout=0x7f0a005e;

  public static int audioPlayer=0x7f0a005f;

  public static int aurora=0x7f0a0060;

  public static int brandIcon=0x7f0a0073;

  /**
   * From btnAdClose at 0x7f0a0074 to btnTutorial at 0x7f0a0099, the btn fields form one unbroken
   * run of 38 ids.
   */
  public static int btnAdClose=0x7f0a0074;

  public static int btnAdSubmit=0x7f0a0075;

  /**
   * Listing follows character codes, in which capitals come before lower case. That is why
   * btnAdSubmit (0x7f0a0075) precedes btnAddrCancel (0x7f0a0076): 'S' sorts before 'd'.
   */
  public static int btnAddrCancel=0x7f0a0076;

  public static int btnAddress=0x7f0a0077;

  public static int btnBack=0x7f0a0078;

  public static int btnBmRemove=0x7f0a0079;

  public static int btnCancel=0x7f0a007a;

  public static int btnClearAddr=0x7f0a007b;

  public static int btnClose=0x7f0a007c;

  public static int btnCloseAll=0x7f0a007d;

  public static int btnConfirm=0x7f0a007e;

  public static int btnDlRemove=0x7f0a007f;

  public static int btnFindDone=0x7f0a0080;

  public static int btnFindNext=0x7f0a0081;

  public static int btnFindPrev=0x7f0a0082;

  public static int btnForward=0x7f0a0083;

  public static int btnHisRemove=0x7f0a0084;

  public static int btnHomeSearch=0x7f0a0085;

  public static int btnMore=0x7f0a0086;

  public static int btnNewIncognito=0x7f0a0087;

  public static int btnNewTab=0x7f0a0088;

  public static int btnNewTabBig=0x7f0a0089;

  public static int btnNoticeOk=0x7f0a008a;

  public static int btnPassword=0x7f0a008b;

  public static int btnPattern=0x7f0a008c;

  public static int btnPatternReset=0x7f0a008d;

  public static int btnProductSubmit=0x7f0a008e;

  public static int btnQrDone=0x7f0a008f;

  public static int btnRefreshInline=0x7f0a0090;

  public static int btnScan=0x7f0a0091;

  public static int btnScanCopy=0x7f0a0092;

  public static int btnScanOpen=0x7f0a0093;

  public static int btnShare=0x7f0a0094;

  public static int btnTabs=0x7f0a0095;

  public static int btnTabsDone=0x7f0a0096;

  public static int btnTopBack=0x7f0a0097;

  public static int btnTorch=0x7f0a0098;

  public static int btnTutorial=0x7f0a0099;

  public static int cardAd=0x7f0a00a8;

  public static int cardProduct=0x7f0a00a9;

  public static int catChips=0x7f0a00ab;

  public static int chips=0x7f0a00b6;

  public static int content=0x7f0a00c5;

  public static int dlIconBlock=0x7f0a00ea;

  /**
   * The three empty fields are 0x7f0a00fe, 0x7f0a00ff and 0x7f0a0100, crossing a byte boundary.
   * Comparing only the low byte would make emptyHistory (0x00) look smaller than emptyBookmarks
   * (0xfe), so whole ints must be compared.
   */
  public static int emptyBookmarks=0x7f0a00fe;

  public static int emptyDownloads=0x7f0a00ff;

  public static int emptyHistory=0x7f0a0100;

  public static int etAdContact=0x7f0a0106;

  public static int etAdDesc=0x7f0a0107;

  public static int etAddr=0x7f0a0108;

  public static int etFind=0x7f0a0109;

  public static int etProductContact=0x7f0a010a;

  public static int etProductDesc=0x7f0a010b;

  public static int feedList=0x7f0a0141;

  public static int feedTab163=0x7f0a0142;

  public static int feedTabBaidu=0x7f0a0143;

  public static int findBar=0x7f0a014b;

  public static int fragmentContainer=0x7f0a0158;

  public static int fullscreenContainer=0x7f0a015b;

  public static int gridIcon=0x7f0a0163;

  public static int gridIconBlock=0x7f0a0164;

  public static int gridLabel=0x7f0a0165;

  public static int gridUpload=0x7f0a0166;

  public static int homeScroll=0x7f0a016f;

  public static int hotChips=0x7f0a0173;

  public static int hotRank=0x7f0a0174;

  public static int hotSection=0x7f0a0175;

  public static int hotTag=0x7f0a0176;

  public static int hotTitle=0x7f0a0177;

  public static int itemRoot=0x7f0a0187;

  public static int ivAddrIcon=0x7f0a0189;

  public static int ivBannerIcon=0x7f0a018a;

  public static int ivChipIcon=0x7f0a018b;

  public static int ivDlIcon=0x7f0a018c;

  public static int ivEmptyIcon=0x7f0a018d;

  public static int ivQr=0x7f0a018e;

  /**
   * The value jumps from ivQr at 0x7f0a018e to 0x7f0a0455 here, a step of 711. Nothing can assume
   * that adjacent names have nearby values.
   */
  public static int layoutBottomBar=0x7f0a0455;

  public static int layoutHeader=0x7f0a0456;

  public static int layoutTopBar=0x7f0a0457;

  public static int liveDot=0x7f0a0462;

  public static int llAlipaySteps=0x7f0a0465;

  public static int llCollected=0x7f0a0466;

  public static int llCollectedApp=0x7f0a0467;

  public static int llTimeline=0x7f0a0468;

  public static int llWechatSteps=0x7f0a0469;

  public static int loadingOverlay=0x7f0a046e;

  public static int logo=0x7f0a046f;

  public static int main=0x7f0a0471;

  public static int mediaContainer=0x7f0a048b;

  public static int mediaRoot=0x7f0a048c;

  public static int modeBar=0x7f0a0493;

  public static int modeChips=0x7f0a0494;

  public static int modeUrl=0x7f0a0495;

  public static int newsSource=0x7f0a04c2;

  public static int newsTitle=0x7f0a04c3;

  public static int noticeContainer=0x7f0a04c9;

  public static int optCheck=0x7f0a04e6;

  public static int optHint=0x7f0a04e7;

  public static int optLabel=0x7f0a04e8;

  public static int optRoot=0x7f0a04e9;

  public static int orbit=0x7f0a04ea;

  public static int overlayAddress=0x7f0a04ed;

  public static int overlayTabs=0x7f0a04ee;

  public static int padContainer=0x7f0a04f1;

  public static int patternPad=0x7f0a04fa;

  public static int patternWrap=0x7f0a04fb;

  public static int pbLoading=0x7f0a04fc;

  public static int phIcon=0x7f0a0503;

  public static int phLabel=0x7f0a0504;

  public static int photoView=0x7f0a0505;

  public static int pinPad=0x7f0a0507;

  public static int placeholder=0x7f0a0508;

  public static int previewView=0x7f0a050f;

  public static int progressFill=0x7f0a0511;

  public static int progressTrack=0x7f0a0512;

  public static int progressWrap=0x7f0a0513;

  public static int quickGrid=0x7f0a0517;

  public static int root=0x7f0a0523;

  /**
   * rowAdBlock through rowValue fill 25 consecutive ids, 0x7f0a052a to 0x7f0a0542.
   */
  public static int rowAdBlock=0x7f0a052a;

  public static int rowChevron=0x7f0a052b;

  public static int rowClearCache=0x7f0a052c;

  public static int rowClearCookies=0x7f0a052d;

  public static int rowClearHistory=0x7f0a052e;

  public static int rowCollected=0x7f0a052f;

  public static int rowDefaultBrowser=0x7f0a0530;

  public static int rowDownloadPath=0x7f0a0531;

  public static int rowEngine=0x7f0a0532;

  public static int rowFeedback=0x7f0a0533;

  public static int rowFont=0x7f0a0534;

  public static int rowIcon=0x7f0a0535;

  public static int rowIconBlock=0x7f0a0536;

  public static int rowJs=0x7f0a0537;

  public static int rowLock=0x7f0a0538;

  public static int rowNight=0x7f0a0539;

  public static int rowNoImage=0x7f0a053a;

  public static int rowPrivacy=0x7f0a053b;

  public static int rowRestore=0x7f0a053c;

  public static int rowShared=0x7f0a053d;

  public static int rowSubtitle=0x7f0a053e;

  public static int rowTerms=0x7f0a053f;

  public static int rowTitle=0x7f0a0540;

  public static int rowTrailing=0x7f0a0541;

  public static int rowValue=0x7f0a0542;

  public static int rvBookmarks=0x7f0a0544;

  public static int rvDownloads=0x7f0a0545;

  public static int rvHistory=0x7f0a0546;

  public static int scanBottomBar=0x7f0a054c;

  public static int scanFrame=0x7f0a054d;

  public static int scanRoot=0x7f0a054e;

  public static int scrollSettings=0x7f0a0553;

  public static int seekFont=0x7f0a0560;

  public static int sheetContent=0x7f0a0567;

  public static int sheetGrabber=0x7f0a0568;

  public static int siteBlock=0x7f0a056e;

  public static int siteChar=0x7f0a056f;

  public static int siteName=0x7f0a0570;

  public static int splashRoot=0x7f0a0580;

  public static int sugEngine=0x7f0a059a;

  public static int sugIcon=0x7f0a059b;

  public static int sugText=0x7f0a059c;

  public static int suggestList=0x7f0a059d;

  public static int sunDot=0x7f0a059e;

  public static int tabCard=0x7f0a05a1;

  public static int tabCardClose=0x7f0a05a2;

  public static int tabCardIcon=0x7f0a05a3;

  public static int tabCardThumb=0x7f0a05a4;

  public static int tabCardThumbIcon=0x7f0a05a5;

  public static int tabCardTitle=0x7f0a05a6;

  public static int tabsBottomBar=0x7f0a05a8;

  public static int tabsGrid=0x7f0a05a9;

  public static int tabsTopBar=0x7f0a05aa;

  public static int topRightSlot=0x7f0a05d0;

  public static int topTitleWrap=0x7f0a05d1;

  /**
   * The 44 tv fields from tvAboutVersion to tvWebLoading are consecutive, from 0x7f0a05f2 to
   * 0x7f0a061d. tvAdTip sorts before tvAddrTitle for the same capital-first reason as the btn
   * fields.
   */
  public static int tvAboutVersion=0x7f0a05f2;

  public static int tvAdTip=0x7f0a05f3;

  public static int tvAddrTitle=0x7f0a05f4;

  public static int tvAudioEmpty=0x7f0a05f5;

  public static int tvAudioName=0x7f0a05f6;

  public static int tvBannerDesc=0x7f0a05f7;

  public static int tvBannerTitle=0x7f0a05f8;

  public static int tvBmTitle=0x7f0a05f9;

  public static int tvBmUrl=0x7f0a05fa;

  public static int tvChipText=0x7f0a05fb;

  public static int tvDlAction=0x7f0a05fc;

  public static int tvDlName=0x7f0a05fd;

  public static int tvDlSub=0x7f0a05fe;

  public static int tvEmptyHint=0x7f0a05ff;

  public static int tvEmptyText=0x7f0a0600;

  public static int tvFindCount=0x7f0a0601;

  public static int tvGroupLabel=0x7f0a0602;

  public static int tvHint=0x7f0a0603;

  public static int tvHisTime=0x7f0a0604;

  public static int tvHisTitle=0x7f0a0605;

  public static int tvHisUrl=0x7f0a0606;

  public static int tvHomeEngine=0x7f0a0607;

  public static int tvLoadingMsg=0x7f0a0608;

  public static int tvMessage=0x7f0a0609;

  public static int tvNoticeTitle=0x7f0a060a;

  public static int tvPercent=0x7f0a060b;

  public static int tvPreparing=0x7f0a060c;

  public static int tvPreview=0x7f0a060d;

  public static int tvQrTitle=0x7f0a060e;

  public static int tvQrUrl=0x7f0a060f;

  public static int tvScanHint=0x7f0a0610;

  public static int tvScanResultTitle=0x7f0a0611;

  public static int tvScanResultUrl=0x7f0a0612;

  public static int tvSettingsFooter=0x7f0a0613;

  public static int tvSheetTitle=0x7f0a0614;

  public static int tvSlogan=0x7f0a0615;

  public static int tvTabCount=0x7f0a0616;

  public static int tvTabsTitle=0x7f0a0617;

  public static int tvTitle=0x7f0a0618;

  public static int tvToast=0x7f0a0619;

  public static int tvTopSubtitle=0x7f0a061a;

  public static int tvTopTitle=0x7f0a061b;

  public static int tvUploadCount=0x7f0a061c;

  public static int tvWebLoading=0x7f0a061d;

  public static int typeSwitch=0x7f0a0625;

  public static int videoPlayer=0x7f0a062d;

  /**
   * webView holds the highest id here. A table indexed by id minus actionBlock's 0x7f0a0032 would
   * need 1545 slots to reach 0x7f0a063a.
   */
  public static int webView=0x7f0a063a;

  private R$id() {}
}
