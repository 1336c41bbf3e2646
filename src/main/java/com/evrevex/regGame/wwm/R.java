package com.evrevex.regGame.wwm;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int background=0x7f020001;
        public static final int gameover=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int launcher=0x7f020004;
        public static final int level_color_small_corners=0x7f020005;
        public static final int level_small_corners=0x7f020006;
        public static final int logo=0x7f020007;
        public static final int main_menu_button=0x7f020008;
        public static final int small_corners=0x7f020009;
        public static final int splash=0x7f02000a;
    }
    public static final class id {
        public static final int aboutscrollview=0x7f070001;
        public static final int button_save_profile=0x7f07001f;
        public static final int gameOver=0x7f070000;
        public static final int googleAdLayout2=0x7f070012;
        public static final int imageView1=0x7f070015;
        public static final int leaderBoardListCount=0x7f070007;
        public static final int leaderBoardListName=0x7f070008;
        public static final int leaderBoardListScore=0x7f070009;
        public static final int leaderboard_list=0x7f070006;
        public static final int levelCounter=0x7f07000e;
        public static final int levelFirstLayout=0x7f07000a;
        public static final int levelName=0x7f07000b;
        public static final int levelScore=0x7f07000d;
        public static final int levelStage=0x7f07000c;
        public static final int levelWordCheck=0x7f07000f;
        public static final int linearLayout1=0x7f070003;
        public static final int mainMenuInstructions=0x7f070019;
        public static final int mainMenuLeaderBoard=0x7f07001a;
        public static final int mainMenuMultiPlayer=0x7f070018;
        public static final int mainMenuNewGame=0x7f070017;
        public static final int mainMenuResumeGame=0x7f070016;
        public static final int mainMenuSettings=0x7f07001b;
        public static final int menuPause=0x7f070020;
        public static final int puzzleRelativeLayout=0x7f070011;
        public static final int puzzleText=0x7f070013;
        public static final int soundSettings=0x7f07001d;
        public static final int splashView=0x7f070014;
        public static final int textView1=0x7f070004;
        public static final int textView2=0x7f070005;
        public static final int text_username=0x7f07001e;
        public static final int versionName=0x7f070002;
        public static final int vibrateSettings=0x7f07001c;
        public static final int wordsRelativeLayout=0x7f070010;
    }
    public static final class layout {
        public static final int end_game=0x7f030000;
        public static final int feedback=0x7f030001;
        public static final int instructionsview=0x7f030002;
        public static final int leaderboard=0x7f030003;
        public static final int leaderboard_list=0x7f030004;
        public static final int level=0x7f030005;
        public static final int main=0x7f030006;
        public static final int main_menu_layout=0x7f030007;
        public static final int settings=0x7f030008;
    }
    public static final class menu {
        public static final int main_menu=0x7f060000;
    }
    public static final class raw {
        public static final int lose=0x7f040000;
        public static final int win=0x7f040001;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
