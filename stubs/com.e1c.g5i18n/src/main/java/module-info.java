// Stand-in for the 1C:Element platform, module com.e1c.g5i18n: nothing in the SQL module uses its classes.
module com.e1c.g5i18n {
}
