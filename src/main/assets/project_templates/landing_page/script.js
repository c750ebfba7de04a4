document.getElementById("signup").addEventListener("click", function () {
    alert("Thanks for your interest!");
});
