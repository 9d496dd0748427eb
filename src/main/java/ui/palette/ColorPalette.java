package ui.palette;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.t1_2;

/**
 * Holds the app's fixed colors as static finals. Compose Color is a value class, so Java sees each
 * swatch as its packed long. Compare swatches with == and pass them wherever a Color long is
 * expected. The class has only static members and is abstract, so it serves as a namespace and is
 * never instantiated.
 */
public abstract class ColorPalette {

    /**
     * Color(long) reads its argument as 0xAARRGGBB, with alpha in the top byte. Literals from
     * 4278190080 (0xFF000000) upward are fully opaque, and anything lower carries partial alpha.
     * Literals above 2147483647 need the L suffix. Smaller ones fit an int and widen to long
     * automatically.
     */
    public static final long Swatch01 = ColorKt.Color(4291869951L);

    public static final long Swatch02 = ColorKt.Color(4291609308L);

    public static final long Swatch03 = ColorKt.Color(4293900488L);

    public static final long Swatch04 = ColorKt.Color(4284636017L);

    public static final long Swatch05 = ColorKt.Color(4286403168L);

    /**
     * This literal is below 4278190080, so the swatch is translucent and whatever lies beneath
     * shows through.
     */
    public static final long Swatch06 = ColorKt.Color(699132883);

    public static final long Swatch07 = ColorKt.Color(4282898904L);

    public static final long Swatch08 = ColorKt.Color(4283486876L);

    public static final long Swatch09 = ColorKt.Color(1548800668);

    public static final long Swatch10 = ColorKt.Color(4284994923L);

    public static final long Swatch11 = ColorKt.Color(4281780116L);

    public static final long Swatch12 = ColorKt.Color(4281648985L);

    public static final long Swatch13 = ColorKt.Color(439594843);

    public static final long Swatch14 = ColorKt.Color(4293653503L);

    public static final long Swatch15 = ColorKt.Color(4286047202L);

    public static final long Swatch16 = ColorKt.Color(4283095769L);

    public static final long Swatch17 = ColorKt.Color(4278364144L);

    public static final long Swatch18 = ColorKt.Color(4281311999L);

    public static final long Swatch19 = ColorKt.Color(4281632765L);

    public static final long Swatch20 = ColorKt.Color(4279285227L);

    public static final long Swatch21 = ColorKt.Color(4279416555L);

    public static final long Swatch22 = ColorKt.Color(4281841151L);

    public static final long Swatch23 = ColorKt.Color(440953075);

    public static final long Swatch24 = ColorKt.Color(4284325887L);

    public static final long Swatch25 = ColorKt.Color(4284842488L);

    public static final long Swatch26 = ColorKt.Color(4278221567L);

    public static final long Swatch27 = ColorKt.Color(4284799742L);

    public static final long Swatch28 = ColorKt.Color(694475518);

    public static final long Swatch29 = ColorKt.Color(1550113534);

    public static final long Swatch30 = ColorKt.Color(4281698303L);

    public static final long Swatch31 = ColorKt.Color(439715839);

    /**
     * 3426060287 is also below 4278190080, so this swatch is translucent despite the L suffix. The
     * suffix only reflects the size of the literal, not its opacity.
     */
    public static final long Swatch32 = ColorKt.Color(3426060287L);

    public static final long Swatch33 = ColorKt.Color(4294267729L);

    public static final long Swatch34 = ColorKt.Color(4294942737L);

    public static final long Swatch35 = ColorKt.Color(4294370534L);

    public static final long Swatch36 = ColorKt.Color(4293132291L);

    public static final long Swatch37 = ColorKt.Color(452740138);

    public static final long Swatch38 = ColorKt.Color(704550688);

    public static final long Swatch39 = ColorKt.Color(4293096216L);

    public static final long Swatch40 = ColorKt.Color(4294633690L);

    public static final long Swatch41 = ColorKt.Color(4294754858L);

    public static final long Swatch42 = ColorKt.Color(452772394);

    public static final long Swatch43 = ColorKt.Color(452966242);

    public static final long Swatch44 = ColorKt.Color(4294963417L);

    public static final long Swatch45 = ColorKt.Color(4294871114L);

    public static final long Swatch46 = ColorKt.Color(4294802178L);

    public static final long Swatch47 = ColorKt.Color(4294898667L);

    public static final long Swatch48 = ColorKt.Color(4294870279L);

    public static final long Swatch49 = ColorKt.Color(4294939904L);

    public static final long Swatch50 = ColorKt.Color(443040475);

    public static final long Swatch51 = ColorKt.Color(4281545523L);

    public static final long Swatch52 = ColorKt.Color(1714631475);

    public static final long Swatch53 = ColorKt.Color(4284900966L);

    public static final long Swatch54 = ColorKt.Color(1298556518);

    public static final long Swatch55 = ColorKt.Color(4288256409L);

    public static final long Swatch56 = ColorKt.Color(4291611852L);

    public static final long Swatch57 = ColorKt.Color(4292730333L);

    public static final long Swatch58 = ColorKt.Color(4292927712L);

    public static final long Swatch59 = ColorKt.Color(2162224375L);

    public static final long Swatch60 = ColorKt.Color(4292467161L);

    public static final long Swatch61 = ColorKt.Color(1121573337);

    public static final long Swatch62 = ColorKt.Color(4294111986L);

    public static final long Swatch63 = ColorKt.Color(4294114559L);

    public static final long Swatch64 = ColorKt.Color(4294177779L);

    public static final long Swatch65 = ColorKt.Color(4294506744L);

    public static final long Swatch66 = ColorKt.Color(4294507005L);

    public static final long Swatch67 = ColorKt.Color(4294309883L);

    public static final long Swatch68 = ColorKt.Color(4294572795L);

    public static final long Swatch69 = ColorKt.Color(4294178554L);

    public static final long Swatch70 = ColorKt.Color(4294572796L);

    public static final long Swatch71 = ColorKt.Color(4294178297L);

    public static final long Swatch72 = ColorKt.Color(4294440951L);

    public static final long Swatch73 = ColorKt.Color(4293256677L);

    public static final long Swatch74 = ColorKt.Color(4293388263L);

    public static final long Swatch75 = ColorKt.Color(4293914607L);

    public static final long Swatch76 = ColorKt.Color(4290954187L);

    public static final long Swatch77 = ColorKt.Color(4288585374L);

    /**
     * Swatch78 through Swatch89 rise steadily and all stay below 4278190080, so each is partly
     * transparent. Any replacement value that reaches the threshold makes that swatch opaque.
     */
    public static final long Swatch78 = ColorKt.Color(436207616);

    public static final long Swatch79 = ColorKt.Color(855638016);

    public static final long Swatch80 = ColorKt.Color(1073741824);

    public static final long Swatch81 = ColorKt.Color(1493172224);

    public static final long Swatch82 = ColorKt.Color(1711276032);

    public static final long Swatch83 = ColorKt.Color(2147483648L);

    public static final long Swatch84 = ColorKt.Color(2566914048L);

    public static final long Swatch85 = ColorKt.Color(2785017856L);

    public static final long Swatch86 = ColorKt.Color(3204448256L);

    public static final long Swatch87 = ColorKt.Color(3422552064L);

    public static final long Swatch88 = ColorKt.Color(3640655872L);

    public static final long Swatch89 = ColorKt.Color(3858759680L);

    /**
     * Swatch90 through Swatch94 also sit below the opaque threshold.
     */
    public static final long Swatch90 = ColorKt.Color(1308622847);

    public static final long Swatch91 = ColorKt.Color(2164260863L);

    public static final long Swatch92 = ColorKt.Color(2751463423L);

    public static final long Swatch93 = ColorKt.Color(3271557119L);

    public static final long Swatch94 = ColorKt.Color(3875536895L);

    /**
     * Like every swatch, this is set in the static initializer, but its value comes from
     * t1_2.b.g() instead of a literal. An exception thrown there surfaces as
     * ExceptionInInitializerError on first use of ColorPalette and makes every swatch unusable.
     */
    public static final long Swatch95 = t1_2.b.g();

    /**
     * Each alias copies the primitive value of an earlier swatch. Java rejects a forward reference
     * to a static field by simple name in an initializer, so each alias must stay below the field
     * it copies. Both fields are final, so the pair always stays equal.
     */
    public static final long Swatch96 = Swatch65;

    public static final long Swatch97 = Swatch83;

    public static final long Swatch98 = Swatch18;

    public static final long Swatch99 = Swatch08;

    /**
     * The getters return the same value as the public field, so either form of access gives
     * identical results from Java.
     */
    public static final long getSwatch01() {
        return Swatch01;
    }

    public static final long getSwatch02() {
        return Swatch02;
    }

    public static final long getSwatch03() {
        return Swatch03;
    }

    public static final long getSwatch04() {
        return Swatch04;
    }

    public static final long getSwatch05() {
        return Swatch05;
    }

    public static final long getSwatch06() {
        return Swatch06;
    }

    public static final long getSwatch07() {
        return Swatch07;
    }

    public static final long getSwatch08() {
        return Swatch08;
    }

    public static final long getSwatch09() {
        return Swatch09;
    }

    public static final long getSwatch10() {
        return Swatch10;
    }

    public static final long getSwatch11() {
        return Swatch11;
    }

    public static final long getSwatch12() {
        return Swatch12;
    }

    public static final long getSwatch13() {
        return Swatch13;
    }

    public static final long getSwatch14() {
        return Swatch14;
    }

    public static final long getSwatch15() {
        return Swatch15;
    }

    public static final long getSwatch16() {
        return Swatch16;
    }

    public static final long getSwatch17() {
        return Swatch17;
    }

    public static final long getSwatch18() {
        return Swatch18;
    }

    public static final long getSwatch19() {
        return Swatch19;
    }

    public static final long getSwatch20() {
        return Swatch20;
    }

    public static final long getSwatch21() {
        return Swatch21;
    }

    public static final long getSwatch22() {
        return Swatch22;
    }

    public static final long getSwatch23() {
        return Swatch23;
    }

    public static final long getSwatch24() {
        return Swatch24;
    }

    public static final long getSwatch25() {
        return Swatch25;
    }

    public static final long getSwatch26() {
        return Swatch26;
    }

    public static final long getSwatch27() {
        return Swatch27;
    }

    public static final long getSwatch28() {
        return Swatch28;
    }

    public static final long getSwatch30() {
        return Swatch30;
    }

    public static final long getSwatch31() {
        return Swatch31;
    }

    public static final long getSwatch32() {
        return Swatch32;
    }

    public static final long getSwatch33() {
        return Swatch33;
    }

    public static final long getSwatch34() {
        return Swatch34;
    }

    public static final long getSwatch35() {
        return Swatch35;
    }

    public static final long getSwatch36() {
        return Swatch36;
    }

    public static final long getSwatch37() {
        return Swatch37;
    }

    public static final long getSwatch38() {
        return Swatch38;
    }

    public static final long getSwatch39() {
        return Swatch39;
    }

    public static final long getSwatch40() {
        return Swatch40;
    }

    public static final long getSwatch41() {
        return Swatch41;
    }

    public static final long getSwatch42() {
        return Swatch42;
    }

    public static final long getSwatch43() {
        return Swatch43;
    }

    public static final long getSwatch44() {
        return Swatch44;
    }

    public static final long getSwatch45() {
        return Swatch45;
    }

    public static final long getSwatch46() {
        return Swatch46;
    }

    public static final long getSwatch47() {
        return Swatch47;
    }

    public static final long getSwatch48() {
        return Swatch48;
    }

    public static final long getSwatch49() {
        return Swatch49;
    }

    public static final long getSwatch50() {
        return Swatch50;
    }

    public static final long getSwatch51() {
        return Swatch51;
    }

    public static final long getSwatch52() {
        return Swatch52;
    }

    public static final long getSwatch53() {
        return Swatch53;
    }

    public static final long getSwatch54() {
        return Swatch54;
    }

    public static final long getSwatch55() {
        return Swatch55;
    }

    public static final long getSwatch56() {
        return Swatch56;
    }

    public static final long getSwatch58() {
        return Swatch58;
    }

    public static final long getSwatch59() {
        return Swatch59;
    }

    public static final long getSwatch60() {
        return Swatch60;
    }

    public static final long getSwatch61() {
        return Swatch61;
    }

    public static final long getSwatch62() {
        return Swatch62;
    }

    public static final long getSwatch63() {
        return Swatch63;
    }

    public static final long getSwatch64() {
        return Swatch64;
    }

    public static final long getSwatch65() {
        return Swatch65;
    }

    public static final long getSwatch67() {
        return Swatch67;
    }

    public static final long getSwatch68() {
        return Swatch68;
    }

    public static final long getSwatch69() {
        return Swatch69;
    }

    public static final long getSwatch70() {
        return Swatch70;
    }

    public static final long getSwatch71() {
        return Swatch71;
    }

    public static final long getSwatch72() {
        return Swatch72;
    }

    public static final long getSwatch73() {
        return Swatch73;
    }

    public static final long getSwatch74() {
        return Swatch74;
    }

    public static final long getSwatch75() {
        return Swatch75;
    }

    public static final long getSwatch76() {
        return Swatch76;
    }

    public static final long getSwatch77() {
        return Swatch77;
    }

    public static final long getSwatch78() {
        return Swatch78;
    }

    public static final long getSwatch79() {
        return Swatch79;
    }

    public static final long getSwatch80() {
        return Swatch80;
    }

    public static final long getSwatch81() {
        return Swatch81;
    }

    public static final long getSwatch82() {
        return Swatch82;
    }

    public static final long getSwatch83() {
        return Swatch83;
    }

    public static final long getSwatch84() {
        return Swatch84;
    }

    public static final long getSwatch85() {
        return Swatch85;
    }

    public static final long getSwatch87() {
        return Swatch87;
    }

    public static final long getSwatch88() {
        return Swatch88;
    }

    public static final long getSwatch89() {
        return Swatch89;
    }

    public static final long getSwatch91() {
        return Swatch91;
    }

    public static final long getSwatch92() {
        return Swatch92;
    }

    public static final long getSwatch93() {
        return Swatch93;
    }

    public static final long getSwatch94() {
        return Swatch94;
    }

    /**
     * Returns the value computed once at class load; t1_2.b.g() is not called again here.
     */
    public static final long getSwatch95() {
        return Swatch95;
    }

    public static final long getSwatch96() {
        return Swatch96;
    }

    public static final long getSwatch98() {
        return Swatch98;
    }

    public static final long getSwatch99() {
        return Swatch99;
    }

}
