package ru.pelraro.mailapp;

/** A configuration document lacks a field it requires. */
public class RequiredFieldException extends Exception {

    private final String fieldName;

    public RequiredFieldException(String fieldName) {
        super("Required field is missing: " + fieldName);
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }
}
