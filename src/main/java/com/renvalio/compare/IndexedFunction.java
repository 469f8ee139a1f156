package com.renvalio.compare;

public final class IndexedFunction {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * Every kind, including values outside 1 to 6, stores the callback the same way. Only kind
     * tells instances apart.
     */
    public IndexedFunction(kotlin.jvm.functions.Function1 lVar, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.callback = lVar;
                return;
            case 2:
                this.callback = lVar;
                return;
            case 3:
                this.callback = lVar;
                return;
            case 4:
                this.callback = lVar;
                return;
            case 5:
                this.callback = lVar;
                return;
            case 6:
                this.callback = lVar;
                return;
            default:
                this.callback = lVar;
                return;
        }
    }
}
