/*
 * Immutable value describing one currency: display symbols, names, a decimal digit count, a
 * rounding value, a code and an isSelected flag. equals, hashCode and toString each cover all
 * eight fields in declaration order, so two instances are equal only when every field matches.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;

public final class Currency {
    public final String symbol;
    public final String name;
    public final String symbolNative;
    public final int decimalDigits;
    public final int rounding;
    public final String code;
    public final String namePlural;
    /**
     * The only constructor sets this to false, and because the field is final it never changes,
     * yet it still takes part in equals and hashCode.
     */
    public final boolean isSelected;

    public Currency(String symbol, String name, String symbolNative, int decimalDigits, int rounding, String code, String namePlural) {
        this.symbol = symbol;
        this.name = name;
        this.symbolNative = symbolNative;
        this.decimalDigits = decimalDigits;
        this.rounding = rounding;
        this.code = code;
        this.namePlural = namePlural;
        this.isSelected = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Currency)) {
            return false;
        }
        Currency currency = (Currency) other;
        // Intrinsics.areEqual compares with equals but counts two nulls as equal, so null strings
        // pass through every comparison here.
        if (!Intrinsics.areEqual(this.symbol, currency.symbol)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, currency.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.symbolNative, currency.symbolNative)) {
            return false;
        }
        if (this.decimalDigits != currency.decimalDigits) {
            return false;
        }
        if (this.rounding != currency.rounding) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, currency.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.namePlural, currency.namePlural)) {
            return false;
        }
        if (this.isSelected != currency.isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash and then multiplies by 31. Unlike equals, this
        // dereferences every string field, so a null symbol, name, symbolNative, code or
        // namePlural makes it throw NullPointerException.
        int result = this.symbol.hashCode() * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + this.symbolNative.hashCode()) * 31;
        result = (result + this.decimalDigits) * 31;
        result = (result + this.rounding) * 31;
        result = (result + this.code.hashCode()) * 31;
        result = (result + this.namePlural.hashCode()) * 31;
        // The boolean's hash is added without a final multiply; Boolean.hashCode gives 1237 for
        // false, so every instance built by the constructor adds 1237.
        return Boolean.hashCode(this.isSelected) + result;
    }

    @Override
    public final String toString() {
        return "Currency(symbol=" + this.symbol + ", name=" + this.name + ", symbolNative=" + this.symbolNative + ", decimalDigits=" + this.decimalDigits + ", rounding=" + this.rounding + ", code=" + this.code + ", namePlural=" + this.namePlural + ", isSelected=" + this.isSelected + ")";
    }
}
