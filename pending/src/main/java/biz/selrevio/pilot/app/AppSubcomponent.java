package biz.selrevio.pilot.app;

/**
 * Holds 61 view-model providers numbered 0 to 60. Each field's number equals the index it passes,
 * and each provider receives both the app-wide component and this subcomponent.
 */
public final class AppSubcomponent extends AppBaseModule {
    public final AppSingletonComponent appComponent;
    public final ViewModelSwitchProvider lazyProvider0;
    public final ViewModelSwitchProvider lazyProvider1;
    public final ViewModelSwitchProvider lazyProvider2;
    public final ViewModelSwitchProvider lazyProvider3;
    public final ViewModelSwitchProvider lazyProvider4;
    public final ViewModelSwitchProvider lazyProvider5;
    public final ViewModelSwitchProvider lazyProvider6;
    public final ViewModelSwitchProvider lazyProvider7;
    public final ViewModelSwitchProvider lazyProvider8;
    public final ViewModelSwitchProvider lazyProvider9;
    public final ViewModelSwitchProvider lazyProvider10;
    public final ViewModelSwitchProvider lazyProvider11;
    public final ViewModelSwitchProvider lazyProvider12;
    public final ViewModelSwitchProvider lazyProvider13;
    public final ViewModelSwitchProvider lazyProvider14;
    public final ViewModelSwitchProvider lazyProvider15;
    public final ViewModelSwitchProvider lazyProvider16;
    public final ViewModelSwitchProvider lazyProvider17;
    public final ViewModelSwitchProvider lazyProvider18;
    public final ViewModelSwitchProvider lazyProvider19;
    public final ViewModelSwitchProvider lazyProvider20;
    public final ViewModelSwitchProvider lazyProvider21;
    public final ViewModelSwitchProvider lazyProvider22;
    public final ViewModelSwitchProvider lazyProvider23;
    public final ViewModelSwitchProvider lazyProvider24;
    public final ViewModelSwitchProvider lazyProvider25;
    public final ViewModelSwitchProvider lazyProvider26;
    public final ViewModelSwitchProvider lazyProvider27;
    public final ViewModelSwitchProvider lazyProvider28;
    public final ViewModelSwitchProvider lazyProvider29;
    public final ViewModelSwitchProvider lazyProvider30;
    public final ViewModelSwitchProvider lazyProvider31;
    public final ViewModelSwitchProvider lazyProvider32;
    public final ViewModelSwitchProvider lazyProvider33;
    public final ViewModelSwitchProvider lazyProvider34;
    public final ViewModelSwitchProvider lazyProvider35;
    public final ViewModelSwitchProvider lazyProvider36;
    public final ViewModelSwitchProvider lazyProvider37;
    public final ViewModelSwitchProvider lazyProvider38;
    public final ViewModelSwitchProvider lazyProvider39;
    public final ViewModelSwitchProvider lazyProvider40;
    public final ViewModelSwitchProvider lazyProvider41;
    public final ViewModelSwitchProvider lazyProvider42;
    public final ViewModelSwitchProvider lazyProvider43;
    public final ViewModelSwitchProvider lazyProvider44;
    public final ViewModelSwitchProvider lazyProvider45;
    public final ViewModelSwitchProvider lazyProvider46;
    public final ViewModelSwitchProvider lazyProvider47;
    public final ViewModelSwitchProvider lazyProvider48;
    public final ViewModelSwitchProvider lazyProvider49;
    public final ViewModelSwitchProvider lazyProvider50;
    public final ViewModelSwitchProvider lazyProvider51;
    public final ViewModelSwitchProvider lazyProvider52;
    public final ViewModelSwitchProvider lazyProvider53;
    public final ViewModelSwitchProvider lazyProvider54;
    public final ViewModelSwitchProvider lazyProvider55;
    public final ViewModelSwitchProvider lazyProvider56;
    public final ViewModelSwitchProvider lazyProvider57;
    public final ViewModelSwitchProvider lazyProvider58;
    public final ViewModelSwitchProvider lazyProvider59;
    public final ViewModelSwitchProvider lazyProvider60;

    /**
     * this is handed to each provider while the later fields are still unassigned. A provider's
     * constructor must not read this subcomponent's fields, because every field after its own is
     * still null at that point.
     */
    public AppSubcomponent(AppSingletonComponent singletonComponent, AppComponent appComponent) {
        this.appComponent = singletonComponent;
        // Index N belongs in lazyProviderN. A new provider takes the next number, 61, in both the
        // field name and the argument.
        this.lazyProvider0 = new ViewModelSwitchProvider(singletonComponent, this, 0);
        this.lazyProvider1 = new ViewModelSwitchProvider(singletonComponent, this, 1);
        this.lazyProvider2 = new ViewModelSwitchProvider(singletonComponent, this, 2);
        this.lazyProvider3 = new ViewModelSwitchProvider(singletonComponent, this, 3);
        this.lazyProvider4 = new ViewModelSwitchProvider(singletonComponent, this, 4);
        this.lazyProvider5 = new ViewModelSwitchProvider(singletonComponent, this, 5);
        this.lazyProvider6 = new ViewModelSwitchProvider(singletonComponent, this, 6);
        this.lazyProvider7 = new ViewModelSwitchProvider(singletonComponent, this, 7);
        this.lazyProvider8 = new ViewModelSwitchProvider(singletonComponent, this, 8);
        this.lazyProvider9 = new ViewModelSwitchProvider(singletonComponent, this, 9);
        this.lazyProvider10 = new ViewModelSwitchProvider(singletonComponent, this, 10);
        this.lazyProvider11 = new ViewModelSwitchProvider(singletonComponent, this, 11);
        this.lazyProvider12 = new ViewModelSwitchProvider(singletonComponent, this, 12);
        this.lazyProvider13 = new ViewModelSwitchProvider(singletonComponent, this, 13);
        this.lazyProvider14 = new ViewModelSwitchProvider(singletonComponent, this, 14);
        this.lazyProvider15 = new ViewModelSwitchProvider(singletonComponent, this, 15);
        this.lazyProvider16 = new ViewModelSwitchProvider(singletonComponent, this, 16);
        this.lazyProvider17 = new ViewModelSwitchProvider(singletonComponent, this, 17);
        this.lazyProvider18 = new ViewModelSwitchProvider(singletonComponent, this, 18);
        this.lazyProvider19 = new ViewModelSwitchProvider(singletonComponent, this, 19);
        this.lazyProvider20 = new ViewModelSwitchProvider(singletonComponent, this, 20);
        this.lazyProvider21 = new ViewModelSwitchProvider(singletonComponent, this, 21);
        this.lazyProvider22 = new ViewModelSwitchProvider(singletonComponent, this, 22);
        this.lazyProvider23 = new ViewModelSwitchProvider(singletonComponent, this, 23);
        this.lazyProvider24 = new ViewModelSwitchProvider(singletonComponent, this, 24);
        this.lazyProvider25 = new ViewModelSwitchProvider(singletonComponent, this, 25);
        this.lazyProvider26 = new ViewModelSwitchProvider(singletonComponent, this, 26);
        this.lazyProvider27 = new ViewModelSwitchProvider(singletonComponent, this, 27);
        this.lazyProvider28 = new ViewModelSwitchProvider(singletonComponent, this, 28);
        this.lazyProvider29 = new ViewModelSwitchProvider(singletonComponent, this, 29);
        this.lazyProvider30 = new ViewModelSwitchProvider(singletonComponent, this, 30);
        this.lazyProvider31 = new ViewModelSwitchProvider(singletonComponent, this, 31);
        this.lazyProvider32 = new ViewModelSwitchProvider(singletonComponent, this, 32);
        this.lazyProvider33 = new ViewModelSwitchProvider(singletonComponent, this, 33);
        this.lazyProvider34 = new ViewModelSwitchProvider(singletonComponent, this, 34);
        this.lazyProvider35 = new ViewModelSwitchProvider(singletonComponent, this, 35);
        this.lazyProvider36 = new ViewModelSwitchProvider(singletonComponent, this, 36);
        this.lazyProvider37 = new ViewModelSwitchProvider(singletonComponent, this, 37);
        this.lazyProvider38 = new ViewModelSwitchProvider(singletonComponent, this, 38);
        this.lazyProvider39 = new ViewModelSwitchProvider(singletonComponent, this, 39);
        this.lazyProvider40 = new ViewModelSwitchProvider(singletonComponent, this, 40);
        this.lazyProvider41 = new ViewModelSwitchProvider(singletonComponent, this, 41);
        this.lazyProvider42 = new ViewModelSwitchProvider(singletonComponent, this, 42);
        this.lazyProvider43 = new ViewModelSwitchProvider(singletonComponent, this, 43);
        this.lazyProvider44 = new ViewModelSwitchProvider(singletonComponent, this, 44);
        this.lazyProvider45 = new ViewModelSwitchProvider(singletonComponent, this, 45);
        this.lazyProvider46 = new ViewModelSwitchProvider(singletonComponent, this, 46);
        this.lazyProvider47 = new ViewModelSwitchProvider(singletonComponent, this, 47);
        this.lazyProvider48 = new ViewModelSwitchProvider(singletonComponent, this, 48);
        this.lazyProvider49 = new ViewModelSwitchProvider(singletonComponent, this, 49);
        this.lazyProvider50 = new ViewModelSwitchProvider(singletonComponent, this, 50);
        this.lazyProvider51 = new ViewModelSwitchProvider(singletonComponent, this, 51);
        this.lazyProvider52 = new ViewModelSwitchProvider(singletonComponent, this, 52);
        this.lazyProvider53 = new ViewModelSwitchProvider(singletonComponent, this, 53);
        this.lazyProvider54 = new ViewModelSwitchProvider(singletonComponent, this, 54);
        this.lazyProvider55 = new ViewModelSwitchProvider(singletonComponent, this, 55);
        this.lazyProvider56 = new ViewModelSwitchProvider(singletonComponent, this, 56);
        this.lazyProvider57 = new ViewModelSwitchProvider(singletonComponent, this, 57);
        this.lazyProvider58 = new ViewModelSwitchProvider(singletonComponent, this, 58);
        this.lazyProvider59 = new ViewModelSwitchProvider(singletonComponent, this, 59);
        this.lazyProvider60 = new ViewModelSwitchProvider(singletonComponent, this, 60);
    }
}
